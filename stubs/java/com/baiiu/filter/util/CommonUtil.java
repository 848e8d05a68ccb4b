/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: collection helper. Only the members the app calls. */
package com.baiiu.filter.util;

import java.util.Collection;

public class CommonUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
