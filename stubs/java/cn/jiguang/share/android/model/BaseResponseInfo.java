// Stand-in for the JShare SDK's BaseResponseInfo (sign-in service, not rebuilt): a platform's
// answer; getOriginData gives it as JSON text.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    private final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }
}
