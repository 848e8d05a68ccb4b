/* Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), not served: makes one page holder. Only the members the app calls.
   The type parameter erases createHolder() to Object, as the app overrides it raw. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {

    T createHolder();
}
