/*
 * Forwards calls from the Unity side to the AppsFlyer tracker: onInit starts it with a key and
 * registers the conversion listener that getCampaignId reads, so onInit must run first. The other
 * methods do nothing, or return an empty ID, when no UnityPlayerHolder instance exists.
 */
package com.evromex.prisonarchitect.tracking;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppsFlyerTracker;
import unnamed.UnityPlayerHolder;
import unnamed.ConversionListener;

public class AppsFlyerNativeInterface
{
	/**
	 * Set only by onInit when a holder exists, otherwise null.
	 */
	ConversionListener m_conversionListener;

	public String getCampaignId()
	{
		return m_conversionListener.getCampaignId();
	}

	public String getUniqueId()
	{
		String lRet = "";
		UnityPlayerHolder lHolder = UnityPlayerHolder.getInstance();
		if(lHolder != null)
			lRet = AppsFlyerTracker.getInstance().getAppsFlyerUID(lHolder.getActivity());
		return lRet;
	}

	public void onInit(String appsFlyerKey)
	{
		UnityPlayerHolder lHolder = UnityPlayerHolder.getInstance();
		if(lHolder != null)
		{
			AppsFlyerTracker.getInstance().init(lHolder.getActivity().getApplication(), appsFlyerKey);
			m_conversionListener = new ConversionListener();
			AppsFlyerTracker.getInstance().registerConversionListener(lHolder.getActivity(), m_conversionListener);
		}
	}

	public void trackEvent(String eventName, String[] eventParamKeys, String[] eventParamVals)
	{
		UnityPlayerHolder lHolder = UnityPlayerHolder.getInstance();
		if(lHolder != null)
		{
			Map<String, Object> lParamMap = new HashMap<String, Object>();
			// A null array or mismatched lengths drop every parameter, so 2 keys with 1 value
			// still send the event with an empty map.
			if(eventParamKeys != null && eventParamVals != null && eventParamKeys.length == eventParamVals.length)
			{
				for(int i=0; i< eventParamKeys.length; i++)
				{
					lParamMap.put(eventParamKeys[i], eventParamVals[i]);
				}
			}

			AppsFlyerTracker.getInstance().trackEvent(lHolder.getActivity(), eventName, lParamMap);
		}
	}
}
