package com.belteto.testsupport;

import dalvik.system.DexFile;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * ARouter.init finds its generated route classes by listing the APK's dex entries; under
 * Robolectric there is no dex and the native DexFile.getClassNameList returns null. This shadow
 * answers that call with the classes of com.alibaba.android.arouter.routes found in the class
 * directories on the test class path (the app's and arouter-api's, both unpacked into
 * target/classes), so the library's own scan works unchanged.
 */
@Implements(DexFile.class)
public class ShadowRoutesDexFile extends ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws Exception {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> roots = ShadowRoutesDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            for (File f : files == null ? new File[0] : files) {
                if (f.getName().endsWith(".class")) {
                    names.add((ROUTES + f.getName()).replace('/', '.').replaceAll("\\.class$", ""));
                }
            }
        }
        return names.toArray(new String[0]);
    }
}
