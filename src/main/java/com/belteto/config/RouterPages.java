/*
 * Maps each page to a fixed route path string under the shared /activity/ prefix, so callers use
 * one spelling instead of repeating literals. The values are compile-time constants, so Java
 * copies them into every class that reads them. A changed path reaches those classes only when
 * they are recompiled. Paths are compared as exact strings, so mixed-case ones must be used
 * exactly as written.
 */
package com.belteto.config;

/**
 * Desc：router pages class 路由页面配置文件
 */
public class RouterPages {

    /**
     * Each path has two segments, the /activity/ group and a page name. Every value must stay
     * unique, since two constants with one path could not be told apart.
     */
    public static final String PAGE_EMPTY = "/activity/empty";
    public static final String PAGE_MAIN = "/activity/main";
    public static final String PAGE_SPLASH = "/activity/splash";//启动页
    public static final String PAGE_LOGIN = "/activity/login";//登陆页
    public static final String PAGE_QUICKLOGIN="/activity/quickLogin";//快速登陆页
    public static final String PAGE_REGISTER = "/activity/register";
    public static final String PAGE_GUIDE = "/activity/guide";//引导页
    public static final String PAGE_PHOTO_ALBUM = "/activity/photoalbum";//相册
    public static final String PAGE_EDIT_AGENT = "/activity/editAgent";//编辑代理
    public static final String PAGE_Single_Chose_Image = "/activity/singlechoseimage";//单选图片，裁剪并返回

    public static final String PAGE_CONVERSATION_LIST = "/activity/conversationlist";//消息列表
    /**
     * The path segment does not always follow the constant name; here PAGE_GUEST holds myguest, so
     * search by value when tracing a path.
     */
    public static final String PAGE_GUEST = "/activity/myguest";//客户列表
    /**
     * This page segment keeps capital letters, unlike most here; a lower-case literal such as
     * /activity/addguest would not equal it.
     */
    public static final String PAGE_ADD_GUEST = "/activity/AddGuest";//添加客户
    /**
     * PAGE_MY_PROJECT and PAGE_MINE_PROJECT carry the same note but hold different paths,
     * myproject and mineproject, so they are separate entries.
     */
    public static final String PAGE_MY_PROJECT = "/activity/myproject";//我的项目
    /**
     * Mixed case again, so the string must match BusinessProjectList exactly.
     */
    public static final String PAGE_BUSINESS_PROJECT_LIST = "/activity/BusinessProjectList";//代理商名下项目
    public static final String PAGE_ADD_PROJECT = "/activity/addproject";//新增项目
    public static final String PAGE_EDIT_PROJECT = "/activity/editproject";//编辑项目
    public static final String PAGE_SIGNUP = "/activity/signup";//报名
    public static final String PAGE_SIGNUP_LIST = "/activity/signuplist";//报名列表
    /**
     * PAGE_HELP and PAGE_ASSISTANCE both carry a help note yet hold distinct paths, help and
     * assistance.
     */
    public static final String PAGE_HELP = "/activity/help";//帮助中心
    public static final String PAGE_QUESTION = "/activity/question";//问题列表
    public static final String PAGE_DESCRIBE = "/activity/describe";//问题描述
    public static final String PAGE_GOODS_INFO = "/activity/goodsinfo";//商品信息
    public static final String PAGE_GOODS_COMMENT = "/activity/goodscomment";//商品评论
    public static final String PAGE_SEARCH = "/activity/search";//搜索
    public static final String PAGE_SEARCH_RESULT = "/activity/searchresult";//搜索结果
    public static final String PAGE_ASSISTANCE = "/activity/assistance";//帮助
    /**
     * PAGE_ASSESS and PAGE_ASSESS_INFO share the same note; only their paths, assess and
     * assessinfo, tell them apart.
     */
    public static final String PAGE_ASSESS = "/activity/assess";//评估
    public static final String PAGE_ASSESS_INFO = "/activity/assessinfo";//评估
    public static final String PAGE_MINE_PROJECT = "/activity/mineproject";//我的项目
    public static final String PAGE_USER_INFO = "/activity/myuserinfo";//用户信息
    public static final String PAGE_SETTING = "/activity/setting";//设置
    public static final String PAGE_QRCODE = "/activity/qrcode";//二维码
    public static final String PAGE_CONTENT_IMAGE = "/activity/contentimage";//图片内容
    public static final String PAGE_CONTENT_TEXT = "/activity/contenttext";//文本内容
    /**
     * The page segment ends in Activity and keeps its capitals, unlike the lower-case paths around
     * it.
     */
    public static final String PAGE_APPLY_BUSINESS = "/activity/ApplyBusinessActivity";//申请开通代理商
    public static final String PAGE_AUTHENTICATION = "/activity/Authentication";//认证
    public static final String PAGE_AUTHENTICATION_LIST = "/activity/authenticationlist";//认证列表
    public static final String PAGE_AUTHENTICATION_ITEM_SUEMIBT = "/activity/authenticationitemsubmit";//我的资质-认证上传
    public static final String PAGE_EDIT_PATMENT_PASSWORD = "/activity/editpaymentpassword";//修改支付密码
    public static final String PAGE_CONFIRM_EDIT_PAYMENTPASSWORD = "/activity/confirmeditpaymentpassword";//确认修改支付密码
    public static final String PAGE_EDITPASSWORD = "/activity/editpassword";//修改密码
    public static final String PAGE_CONFIRM_EDITPASSWORD = "/activity/confirmeditpassword";//确认修改密码
    public static final String PAGE_BUSINESS_LICENSE = "/activity/businesslicense";//我的营业执照
    public static final String PAGE_BUSINESS_SERVICE = "/activity/businessservice";//我的承接服务
    public static final String PAGE_BUSINESS_PROMISE = "/activity/businesspromise";//我的代还诺言
    public static final String PAGE_BUSINESS_LIST = "/activity/businesslist";//我的代还理商
    public static final String PAGE_FEEDBACK = "/activity/feedback";//意见反馈
    /**
     * The path segment is businesspromiseinfo although the constant name ends in LOOK, so the name
     * cannot be rebuilt from the path.
     */
    public static final String PAGE_BUSINESS_PROMISE_LOOK = "/activity/businesspromiseinfo";//查看诺言
    public static final String PAGE_ABOUT = "/activity/about";//关于
    /**
     * Likewise the name ends in AGENT_LOOK while the path is businessagentinfo.
     */
    public static final String PAGE_BUSINESS_AGENT_LOOK = "/activity/businessagentinfo";//查看代理商
    /**
     * The path here is just grade, shorter than the constant name suggests.
     */
    public static final String PAGE_GRADE_BUSINESS = "/activity/grade";//评价代理商
    public static final String PAGE_MY_BENSURE = "/activity/myensure";//我的显示他人对我得保证金
    public static final String PAGE_SIGNING = "/activity/signing";//我显示与用户签约中（给点包括查看合同，指定代理商，同意，终止，）
    public static final String PAGE_MINE_MATERIAL_LIST = "/activity/minemateriallist";//我的材料
    public static final String PAGE_MATERIAL_LIST = "/activity/materiallist";//材料
    public static final String PAGE_MY_CHILD = "/activity/mychild";//我的子代理
    public static final String PAGE_BALANCE = "/activity/balance";//我的余额
    public static final String PAGE_MY_BALANCE_INCOME = "/activity/mybalanceincome";//查看收入，余额预览
    public static final String PAGE_RECHARGE_LIST = "/activity/rechargelist";//充值列表
    public static final String PAGE_WITHDRAWALS = "/activity/withdrawals";//提现
    public static final String PAGE_WITHDRAWALS_LIST = "/activity/withdrawalslist";//提现列表
    public static final String PAGE_BILL = "/activity/bill";//账单
    public static final String PAGE_BILL_INFO = "/activity/billinfo";//账单详情
    public static final String PAGE_MINE_USER = "/activity/mineuser";//我的用户
    public static final String PAGE_PROFIT_LIST = "/activity/profitlist";//返利列表
    /**
     * The path is systemmessage, without the list suffix the constant name carries.
     */
    public static final String PAGE_SYSTEM_MESSAGE_LIST="/activity/systemmessage";//系统消息


}
