/*
 * Shows a product's details in a WebView by turning a list of content items, passed as a
 * serialized fragment argument, into one HTML page. onCreateView reads the list back from the
 * arguments. initWebView then builds the markup, writes it to details.html under the app's files
 * directory and loads that file by URL. A nested WebViewClient swallows link navigation, and
 * onDestroy tears the WebView down and drops the reference. The fragment must be created through
 * newInstance so the argument bundle exists.
 */
package com.belteto.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belteto.R;
import com.belteto.commonlibs.entity.ProjectContent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class GoodsInfoWebFragment  extends Fragment {
    /**
     * Assigned in initWebView and set back to null in onDestroy, which checks it first.
     */
    public WebView wv_detail;
    private WebSettings webSettings;
    /**
     * Read from the arguments in onCreateView. Each item supplies the text and the optional image
     * path for one block of the page.
     */
    private ArrayList<ProjectContent> projectContentDataList;

    public static GoodsInfoWebFragment newInstance(ArrayList<ProjectContent> projectContentDataList) {
        GoodsInfoWebFragment newFragment = new GoodsInfoWebFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreateView. The argument bundle is kept by the
        // framework, so the list is available again when the fragment is recreated.
        bundle.putSerializable("ProjectContentModel",projectContentDataList);
        newFragment.setArguments(bundle);
        return newFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_info_web,null);
        Bundle bundle = this.getArguments();
        // Without arguments the list stays null, and initWebView then throws on its size() call.
        if(bundle != null)
            projectContentDataList = (ArrayList<ProjectContent>) bundle.getSerializable("ProjectContentModel");
        initWebView(view);
        return view;
    }
    //详情webView
    public void initWebView(View view){
        StringBuilder imgs = new StringBuilder();
        for(int i=0;i<projectContentDataList.size();i++){
            // Each occurrence of the marker string in the stored text becomes an HTML line break.
            String content = projectContentDataList.get(i).content.replaceAll("__-@-_!enter!_-#-__","<br />");
            // An item with a non-empty img_src gets a full-width image from the content host above
            // its paragraph. Null or empty img_src gives only the paragraph. For example, two
            // items where only the first has img_src "a.jpg" produce img, p, p.
            if(projectContentDataList.get(i).img_src != null && !"".equals(projectContentDataList.get(i).img_src)){
                imgs.append("<img style='width:100%' src='" +
                        "https://content.example/"+projectContentDataList.get(i).img_src +
                        "' /><p>"+content+"</p>");
            }else {
                imgs.append("<p>"+content+"</p>");
            }
        }
       // The item blocks go inside the body, ahead of an empty mui-content div. The stylesheets
       // are linked over http from the content host, so the page needs network access to be
       // styled.
       final String content = "<!DOCTYPE html>\n" +
                "<html class=\"ui-page-login\"><head>\n" +
                "\t\t<meta charset=\"utf-8\">\n" +
                "\t\t<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\">\n" +
                "\t\t<title></title>\n" +
                "\t\t<link rel=\"stylesheet\" href=\"http://content.example/Public/theme/app/mui.min.css\">\n" +
                "\t\t\n" +
                "\t\t<link href=\"http://content.example/Public/theme/app/common.css\" rel=\"stylesheet\">\n" +
                "\t\t<link href=\"http://content.example/Public/theme/app/details.css\" rel=\"stylesheet\">\n" +
                "\n" +
                "\t</head></head><body>" +
               imgs+
                "<div class=\"mui-content\" id=\"info\"></div></body></html>";
        // The page always lands at filesDir/etc/details.html and is overwritten on every call.
        // getContext() is non-null only while the fragment is attached.
        String path = getContext().getFilesDir().getAbsolutePath();
        File file = new File( path + "/etc");
        try {
            if (!file.exists()) {
                // If mkdirs fails, only a log line is written. Opening the file below then throws
                // FileNotFoundException, which is printed, and the WebView still loads the path.
                boolean isCreate = file.mkdirs();
                if(isCreate){
                    Log.e("文件创建","创建成功");
                }else {
                    Log.e("文件创建","创建失败");
                }
            }
            File f = new File(file.getAbsoluteFile() + "/details.html");
            FileOutputStream os = new FileOutputStream(f);
            // Without an explicit charset, OutputStreamWriter uses the platform default, which on
            // Android is UTF-8 and matches the page's meta charset.
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os));
            try {
                writer.write(content);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the writer flushes the buffer and closes the FileOutputStream, so the
                // page is complete on disk before loadUrl runs.
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        wv_detail = view.findViewById(R.id.wv_detail);
        wv_detail.setFocusable(false);
        // The URL is built from the same directory object as the file written above, so the two
        // paths must change together.
        wv_detail.loadUrl("file:///" + file.getAbsoluteFile()
                + "/details.html");

        // Kept in a field so GoodsDetailWebViewClient can change image blocking after the page
        // finishes.
        webSettings = wv_detail.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);// 自动加载图片
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        webSettings.setBlockNetworkImage(true);//把图片加载放在最后来加载渲染
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        // A cached copy is used whenever one exists, even if stale; the network is used only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // setMixedContentMode exists only from API 21 (Lollipop), so older devices skip it.
        // ALWAYS_ALLOW lets the page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_detail
                    .getSettings()
                    .setMixedContentMode(
                            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Unblocks network images right after setup; onPageFinished makes the same call again.
        wv_detail.getSettings().setBlockNetworkImage(false);
        wv_detail.setWebViewClient(new GoodsDetailWebViewClient());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a view that was never created or a second teardown.
        if (wv_detail != null) {
            wv_detail.removeAllViews();
            // 清除历史记录
            wv_detail.clearHistory();
            // 清除缓存
            wv_detail.clearCache(true);
            // 清除内容
            wv_detail.loadUrl("about:blank");
            // 释放资源
            wv_detail.freeMemory();
            // 暂停当前网页
            wv_detail.onPause();
            // Dropping the reference lets the WebView be collected once the view hierarchy
            // releases it.
            wv_detail = null;
        }
    }

    /**
     * An inner class, so it can reach the fragment's webSettings field.
     */
    private class GoodsDetailWebViewClient extends WebViewClient {
        // 页面结束打开
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false);// 把图片加载放在最后来加载渲染
        }

        // 拦截所有链接跳转，不打开任何链接
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }
}
