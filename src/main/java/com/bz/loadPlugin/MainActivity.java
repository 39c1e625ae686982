/*
 * Opens one screen whose content is the activity_main layout.
 */
package com.bz.loadPlugin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.appcompat.R;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R here is the imported appcompat R class, so the layout id is read from that class.
        setContentView(R.layout.activity_main);
    }
}
