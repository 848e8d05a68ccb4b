// Stand-in for the JShare SDK's Platform (share and sign-in service, not rebuilt): the platform a
// share or authorization callback is about; the app uses it only as a type.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_REMOVE_AUTHORIZING = 2;
    public static final int ACTION_SHARE = 3;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
