/*
 * Keeps a counter in the default shared preferences that cycles between 1 and 2 on each
 * activityCode call, next to a constant demo flag.
 */
package com.ralteto.imgtopdf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UtilForMoney {
	
	public static boolean isForDemo() {
		return true;
	}
	
	public static int activityCode(Activity context) {
		
		//activity code
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		final String ACT_CODE = "activityCode";
		int activityCode = prefs.getInt(ACT_CODE, 1);
		SharedPreferences.Editor editor = prefs.edit();
		// Returns the old value: the first call gives 1 and stores 2, the next gives 2 and stores
		// 1.
		if(activityCode<2)
			editor.putInt(ACT_CODE, activityCode + 1);
		else
			editor.putInt(ACT_CODE, 1);
		editor.commit();
		return activityCode;		
	}

}
