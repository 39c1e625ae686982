/*
 * Stores the "campaign" entry of the last conversion data received; it is null before any data
 * arrives or when that key is absent.
 */
package unnamed;

import java.util.Map;

public class ConversionListener {
	private String campaignId;

	public void onConversionData(Map<String, String> data) {
		campaignId = data.get("campaign");
	}

	public String getCampaignId() {
		return campaignId;
	}
}
