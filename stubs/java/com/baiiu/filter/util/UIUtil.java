/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: dp to pixels. Only the members the app calls. */
package com.baiiu.filter.util;

import android.content.Context;

public class UIUtil {

    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
