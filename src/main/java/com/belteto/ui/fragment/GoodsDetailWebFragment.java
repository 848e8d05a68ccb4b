/*
 * Renders a goods description into a WebView. It turns a list of ProjectContent entries into one
 * HTML page, writes the page to details.html in an etc folder under the app's files directory, and
 * loads that file. onCreateView reads the list from the arguments and then calls initWebView, so
 * the page is rebuilt and the file overwritten every time the view is created. A private
 * WebViewClient shares the webSettings field with initWebView and re-enables network images once
 * loading ends. onDestroy clears and releases the WebView and drops the reference.
 */
package com.belteto.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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

public class GoodsDetailWebFragment extends Fragment {
    public WebView wv_detail;

    private ArrayList<ProjectContent> projectContentDataList;

    private WebSettings webSettings;

    /**
     * The list is stored under "ProjectContentModel", the key onCreateView reads back. A fragment
     * created without this factory keeps a null list, and initWebView then fails on its first size
     * call.
     */
    public static GoodsDetailWebFragment newInstance(ArrayList<ProjectContent> projectContentDataList) {
        GoodsDetailWebFragment newFragment = new GoodsDetailWebFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ProjectContentModel", projectContentDataList);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_detail_web, null);
        Bundle bundle = getArguments();

        if (bundle != null) {
            projectContentDataList = (ArrayList) bundle.getSerializable("ProjectContentModel");
        }
        initWebView(rootView);
        return rootView;
    }

    /**
     * Each entry adds an optional img tag and a paragraph of its text. All of this markup goes
     * before the empty info div in the final page.
     */
    public void initWebView(View view) {
        String imgs = "";
        for (int i = 0; i < projectContentDataList.size(); i++) {
            // Text is HTML-escaped before the line-break marker is swapped for <br />, so the
            // inserted tags stay live while the entry's own markup shows as text. For example,
            // "a<b", then the marker, then "c" becomes "a&lt;b<br />c". The marker has no
            // characters that htmlEncode changes, so it survives the escaping.
            String content = TextUtils.htmlEncode(projectContentDataList.get(i).content).replaceAll("__-@-_!enter!_-#-__", "<br />");
            // An entry with a null or empty img_src gets only a paragraph. Any other entry gets an
            // img tag: its escaped path is appended to a fixed https host prefix, and the
            // paragraph follows.
            if (null != (projectContentDataList.get(i).img_src) && !"".equals(projectContentDataList.get(i).img_src)) {
                imgs += "<img src='" + "https://app.shop.example/" + TextUtils.htmlEncode(projectContentDataList.get(i).img_src) + "'  /><p>" + content + "</p>";
            } else {
                imgs += "<p>" + content + "</p>";
            }
        }
        String content = "<!DOCTYPE html>\n" +
                "<html class=\"ui-page-login\"><head>\n" +
                "\t\t<meta charset=\"utf-8\">\n" +
                "\t\t<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\">\n" +
                "\t\t<title></title>\n" +
                "\t\t<link rel=\"stylesheet\" href=\"http://app.shop.example/Public/theme/app/mui.min.css\">\n" +
                "\t\t\n" +
                "\t\t<link href=\"http://app.shop.example/Public/theme/app/common.css\" rel=\"stylesheet\">\n" +
                "\t\t<link href=\"http://app.shop.example/Public/theme/app/details.css\" rel=\"stylesheet\">\n" +
                "\n" +
                "\t</head></head><body>" + imgs + "<div class=\"mui-content\" id=\"info\"></div></body></html>";

//写入输出流
        String path = getContext().getFilesDir().getAbsolutePath();
        // mkdirs is tried only when the folder is missing, and its result is only logged. If
        // creation fails, the error shows up as the FileNotFoundException when the file is opened
        // below.
        File myFile = new File(path + "/etc");
        try {
            // 如果文件夹不存在，则创建文件夹
            if (!myFile.exists()) {
                boolean isCreate = myFile.mkdirs();
                if (isCreate) {
                    Log.i("文件创建", "创建成功");
                } else {
                    Log.e("文件创建", "创建失败");
                }
            }
            // 指定要写入内容的磁盘上的文件的名称
            File details = new File(myFile.getAbsoluteFile() + "/details.html");
            // The stream opens without append, so each call replaces the previous page.
            FileOutputStream fOut = new FileOutputStream(details);
            OutputStreamWriter outStWr = new OutputStreamWriter(fOut);
            BufferedWriter bufWr = new BufferedWriter(outStWr);
            try {
                bufWr.write(content);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing the BufferedWriter flushes the buffered text and closes the streams
                    // beneath it. Without this the file could stay empty or partly written.
                    bufWr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            // If the file can't be opened, the error is only printed, and loadUrl below still
            // loads whatever file is at that path.
            e.printStackTrace();
        }
        wv_detail = (WebView) view.findViewById(R.id.wv_detail);
        wv_detail.setFocusable(false);
        wv_detail.loadUrl("file:///" + myFile.getAbsoluteFile() + "/details.html");

        webSettings = wv_detail.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(true);

        webSettings.setUseWideViewPort(true);
        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when they are stale, and goes to the
        // network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Mixed-content mode exists only from API 21 on, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            wv_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_detail.getSettings().setBlockNetworkImage(false);

        //设置Web视图
        wv_detail.setWebViewClient(new GoodsDetailWebViewClient());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes the cleanup run at most once per view. Loading about:blank after
        // clearing history and cache leaves the WebView on an empty page before the field is
        // dropped.
        if (wv_detail != null) {
            wv_detail.removeAllViews();
            wv_detail.clearHistory();
            wv_detail.clearCache(true);
            wv_detail.loadUrl("about:blank");
            wv_detail.freeMemory();
            wv_detail.onPause();
            wv_detail = null;
        }
    }

    /**
     * A non-static inner class, so it can reach the fragment's webSettings field set in
     * initWebView.
     */
    private class GoodsDetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the navigation was handled, so tapping a link in
            // the page loads nothing.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Network images are unblocked once the page finishes loading, on the same settings
            // object initWebView configured.
            webSettings.setBlockNetworkImage(false);
        }
    }
}
