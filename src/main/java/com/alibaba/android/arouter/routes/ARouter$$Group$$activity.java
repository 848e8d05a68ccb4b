/*
 * Fills the router's route table for the group named activity. loadInto takes the map handed to it
 * and adds one RouteMeta per screen, keyed by route path. Each entry names the RouteType.ACTIVITY
 * destination class, an all-lower-case path, the group string, an optional map of extra names to
 * numeric type codes, and two int settings that are -1 and Integer.MIN_VALUE in every entry. The
 * root class in this package registers this class under the same group name, which is how the
 * router finds these entries. Nothing here holds state; all data goes into the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belteto.ui.activity.AboutUsActivity;
import com.belteto.ui.activity.AddGuestActivity;
import com.belteto.ui.activity.AddProjectActivity;
import com.belteto.ui.activity.AgentActivity;
import com.belteto.ui.activity.ApplyBusinessActivity;
import com.belteto.ui.activity.AssessActivity;
import com.belteto.ui.activity.AssessInfoActivity;
import com.belteto.ui.activity.AssistanceActivity;
import com.belteto.ui.activity.AuthenticationActivity;
import com.belteto.ui.activity.AuthenticationItemSubmitActivity;
import com.belteto.ui.activity.AuthenticationListActivity;
import com.belteto.ui.activity.BalanceActivity;
import com.belteto.ui.activity.BillActivity;
import com.belteto.ui.activity.BillInfoActivity;
import com.belteto.ui.activity.BusinessAgentInfoActivity;
import com.belteto.ui.activity.BusinessLicenseActivity;
import com.belteto.ui.activity.BusinessListActivity;
import com.belteto.ui.activity.BusinessProjectListActivity;
import com.belteto.ui.activity.BusinessPromiseActivity;
import com.belteto.ui.activity.BusinessPromiseInfoActivity;
import com.belteto.ui.activity.BusinessServiceActivity;
import com.belteto.ui.activity.CommonWebViewActivity;
import com.belteto.ui.activity.ConfirmEditPasswordActivity;
import com.belteto.ui.activity.ConfirmEditPaymentPasswordActivity;
import com.belteto.ui.activity.ContentImageActivity;
import com.belteto.ui.activity.ConversationListActivity;
import com.belteto.ui.activity.DescribeActivity;
import com.belteto.ui.activity.EditPasswordActivity;
import com.belteto.ui.activity.EditPaymentPasswordActivity;
import com.belteto.ui.activity.EditProjectActivity;
import com.belteto.ui.activity.EmptyActivity;
import com.belteto.ui.activity.FeedBackActivity;
import com.belteto.ui.activity.GoodsActivity;
import com.belteto.ui.activity.GoodsCommentActivity;
import com.belteto.ui.activity.GradeActivity;
import com.belteto.ui.activity.GuestListActivity;
import com.belteto.ui.activity.GuideActivity;
import com.belteto.ui.activity.HelpActivity;
import com.belteto.ui.activity.LoginActivity;
import com.belteto.ui.activity.MainActivity;
import com.belteto.ui.activity.MaterialListActivity;
import com.belteto.ui.activity.MineAssessActivity;
import com.belteto.ui.activity.MineMaterialListActivity;
import com.belteto.ui.activity.MineProjectActivity;
import com.belteto.ui.activity.MineUserActivity;
import com.belteto.ui.activity.MyBalanceIncomeActivity;
import com.belteto.ui.activity.MyChildActivity;
import com.belteto.ui.activity.MyEnsureActivity;
import com.belteto.ui.activity.MyProjectActivity;
import com.belteto.ui.activity.MySingUpListActivity;
import com.belteto.ui.activity.MyUserInfoActivity;
import com.belteto.ui.activity.PhotoAlbumActivity;
import com.belteto.ui.activity.ProfitListActivity;
import com.belteto.ui.activity.QRCodeActivity;
import com.belteto.ui.activity.QuestionActivity;
import com.belteto.ui.activity.QuickLoginActivity;
import com.belteto.ui.activity.RechargeListActivity;
import com.belteto.ui.activity.RegisterActivity;
import com.belteto.ui.activity.SearchActivity;
import com.belteto.ui.activity.SearchResultActivity;
import com.belteto.ui.activity.SettingActivity;
import com.belteto.ui.activity.SignUpActivity;
import com.belteto.ui.activity.SigningActivity;
import com.belteto.ui.activity.SingleChoseImageActivity;
import com.belteto.ui.activity.SystemMessageListActivity;
import com.belteto.ui.activity.TXTEditorActivity;
import com.belteto.ui.activity.WithdrawalsActivity;
import com.belteto.ui.activity.WithdrawalsListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the router can ask it for its routes through loadInto. The class has
 * no fields, so calling loadInto twice just puts equivalent RouteMeta objects under the same keys,
 * and Map.put replaces each earlier entry rather than adding a second one.
 */
public class ARouter$$Group$$activity implements IRouteGroup {
  /**
   * Writes into atlas instead of returning a map, so the caller owns the table and chooses when to
   * fill it. atlas must be non-null and writable: a null map makes the first put throw
   * NullPointerException, and an unmodifiable one throws on that same put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the capitals of "/activity/AddGuest", but the path stored inside the
    // RouteMeta is "/activity/addguest". String keys match case-sensitively, so a lookup in atlas
    // must use the key's exact spelling; the two strings are not interchangeable. The inline
    // double-brace HashMap is an anonymous subclass whose initializer puts the declared extras,
    // here two names that both carry code 8.
    atlas.put("/activity/AddGuest", RouteMeta.build(RouteType.ACTIVITY, AddGuestActivity.class, "/activity/addguest", "activity", new HashMap<String, Integer>() {{put("Business_info", 8); put("projectJson", 8); }}, -1, -2147483648));
    // Passing null in place of the extras map declares no extras for this route. That is the case
    // for most entries below: 43 of the 68 routes pass null.
    atlas.put("/activity/ApplyBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyBusinessActivity.class, "/activity/applybusinessactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/Authentication", RouteMeta.build(RouteType.ACTIVITY, AuthenticationActivity.class, "/activity/authentication", "activity", null, -1, -2147483648));
    // Extra names are recorded exactly as written. business_id uses snake case while other routes
    // use camel case, such as businessProjectId on editproject. Code that passes this extra must
    // match this spelling and carry the type that code 3 stands for.
    atlas.put("/activity/BusinessProjectList", RouteMeta.build(RouteType.ACTIVITY, BusinessProjectListActivity.class, "/activity/businessprojectlist", "activity", new HashMap<String, Integer>() {{put("business_id", 3); }}, -1, -2147483648));
    // Route paths do not always follow class names. AboutUsActivity answers to /activity/about,
    // and further down MineAssessActivity, TXTEditorActivity, AgentActivity, GoodsActivity,
    // GuestListActivity and MySingUpListActivity each sit under a path unlike their class name.
    // Search by the path string, not the class name, when tracing which screen a route opens.
    atlas.put("/activity/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/activity/about", "activity", null, -1, -2147483648));
    atlas.put("/activity/addproject", RouteMeta.build(RouteType.ACTIVITY, AddProjectActivity.class, "/activity/addproject", "activity", null, -1, -2147483648));
    atlas.put("/activity/assess", RouteMeta.build(RouteType.ACTIVITY, AssessActivity.class, "/activity/assess", "activity", new HashMap<String, Integer>() {{put("projectJson", 8); }}, -1, -2147483648));
    // guest_id and commentId mix snake and camel case within one map. They are two separate keys,
    // both with code 3, and each must be spelled exactly as here by code that supplies these
    // extras.
    atlas.put("/activity/assessinfo", RouteMeta.build(RouteType.ACTIVITY, AssessInfoActivity.class, "/activity/assessinfo", "activity", new HashMap<String, Integer>() {{put("guest_id", 3); put("commentId", 3); }}, -1, -2147483648));
    atlas.put("/activity/assesslist", RouteMeta.build(RouteType.ACTIVITY, MineAssessActivity.class, "/activity/assesslist", "activity", null, -1, -2147483648));
    atlas.put("/activity/assistance", RouteMeta.build(RouteType.ACTIVITY, AssistanceActivity.class, "/activity/assistance", "activity", null, -1, -2147483648));
    atlas.put("/activity/authenticationitemsubmit", RouteMeta.build(RouteType.ACTIVITY, AuthenticationItemSubmitActivity.class, "/activity/authenticationitemsubmit", "activity", new HashMap<String, Integer>() {{put("authentication_title", 8); put("authentication_id", 3); }}, -1, -2147483648));
    atlas.put("/activity/authenticationlist", RouteMeta.build(RouteType.ACTIVITY, AuthenticationListActivity.class, "/activity/authenticationlist", "activity", null, -1, -2147483648));
    atlas.put("/activity/balance", RouteMeta.build(RouteType.ACTIVITY, BalanceActivity.class, "/activity/balance", "activity", null, -1, -2147483648));
    atlas.put("/activity/bill", RouteMeta.build(RouteType.ACTIVITY, BillActivity.class, "/activity/bill", "activity", null, -1, -2147483648));
    atlas.put("/activity/billinfo", RouteMeta.build(RouteType.ACTIVITY, BillInfoActivity.class, "/activity/billinfo", "activity", new HashMap<String, Integer>() {{put("billId", 3); put("type", 3); }}, -1, -2147483648));
    atlas.put("/activity/businessagentinfo", RouteMeta.build(RouteType.ACTIVITY, BusinessAgentInfoActivity.class, "/activity/businessagentinfo", "activity", new HashMap<String, Integer>() {{put("projectJson", 8); }}, -1, -2147483648));
    // This is the largest extras map, with four names: two with code 8 and two with code 3. The
    // order of the puts inside the map carries no meaning, because HashMap does not keep insertion
    // order.
    atlas.put("/activity/businesslicense", RouteMeta.build(RouteType.ACTIVITY, BusinessLicenseActivity.class, "/activity/businesslicense", "activity", new HashMap<String, Integer>() {{put("business_grade_title", 8); put("business_license_server_src", 8); put("business_grade", 3); put("authentication", 3); }}, -1, -2147483648));
    atlas.put("/activity/businesslist", RouteMeta.build(RouteType.ACTIVITY, BusinessListActivity.class, "/activity/businesslist", "activity", new HashMap<String, Integer>() {{put("businessGradeId", 3); put("businessGradeTitle", 8); }}, -1, -2147483648));
    atlas.put("/activity/businesspromise", RouteMeta.build(RouteType.ACTIVITY, BusinessPromiseActivity.class, "/activity/businesspromise", "activity", null, -1, -2147483648));
    atlas.put("/activity/businesspromiseinfo", RouteMeta.build(RouteType.ACTIVITY, BusinessPromiseInfoActivity.class, "/activity/businesspromiseinfo", "activity", new HashMap<String, Integer>() {{put("projectJson", 8); }}, -1, -2147483648));
    atlas.put("/activity/businessservice", RouteMeta.build(RouteType.ACTIVITY, BusinessServiceActivity.class, "/activity/businessservice", "activity", null, -1, -2147483648));
    atlas.put("/activity/commonwebview", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/activity/commonwebview", "activity", null, -1, -2147483648));
    atlas.put("/activity/confirmeditpassword", RouteMeta.build(RouteType.ACTIVITY, ConfirmEditPasswordActivity.class, "/activity/confirmeditpassword", "activity", null, -1, -2147483648));
    atlas.put("/activity/confirmeditpaymentpassword", RouteMeta.build(RouteType.ACTIVITY, ConfirmEditPaymentPasswordActivity.class, "/activity/confirmeditpaymentpassword", "activity", null, -1, -2147483648));
    // openFlag carries code 8 both here and on photoalbum. The count extra differs between the two
    // routes: it is coded 3 here as contentOpenCount but 8 as openCount on photoalbum. A caller
    // passing a count must match the name and type that each route records.
    atlas.put("/activity/contentimage", RouteMeta.build(RouteType.ACTIVITY, ContentImageActivity.class, "/activity/contentimage", "activity", new HashMap<String, Integer>() {{put("openFlag", 8); put("eContents", 8); put("contentOpenCount", 3); }}, -1, -2147483648));
    // eContent is singular here and eContents is plural on contentimage. They are different keys,
    // so a value put under one name is not found under the other.
    atlas.put("/activity/contenttext", RouteMeta.build(RouteType.ACTIVITY, TXTEditorActivity.class, "/activity/contenttext", "activity", new HashMap<String, Integer>() {{put("eContent", 8); }}, -1, -2147483648));
    atlas.put("/activity/conversationlist", RouteMeta.build(RouteType.ACTIVITY, ConversationListActivity.class, "/activity/conversationlist", "activity", null, -1, -2147483648));
    atlas.put("/activity/describe", RouteMeta.build(RouteType.ACTIVITY, DescribeActivity.class, "/activity/describe", "activity", new HashMap<String, Integer>() {{put("desc", 8); }}, -1, -2147483648));
    // AgentActivity sits under this mixed-case key with a lower-case path. It declares agentType
    // with code 3 and agentContent with code 8.
    atlas.put("/activity/editAgent", RouteMeta.build(RouteType.ACTIVITY, AgentActivity.class, "/activity/editagent", "activity", new HashMap<String, Integer>() {{put("agentType", 3); put("agentContent", 8); }}, -1, -2147483648));
    atlas.put("/activity/editpassword", RouteMeta.build(RouteType.ACTIVITY, EditPasswordActivity.class, "/activity/editpassword", "activity", null, -1, -2147483648));
    atlas.put("/activity/editpaymentpassword", RouteMeta.build(RouteType.ACTIVITY, EditPaymentPasswordActivity.class, "/activity/editpaymentpassword", "activity", null, -1, -2147483648));
    atlas.put("/activity/editproject", RouteMeta.build(RouteType.ACTIVITY, EditProjectActivity.class, "/activity/editproject", "activity", new HashMap<String, Integer>() {{put("businessProjectId", 3); }}, -1, -2147483648));
    atlas.put("/activity/empty", RouteMeta.build(RouteType.ACTIVITY, EmptyActivity.class, "/activity/empty", "activity", null, -1, -2147483648));
    atlas.put("/activity/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/activity/feedback", "activity", null, -1, -2147483648));
    atlas.put("/activity/goodscomment", RouteMeta.build(RouteType.ACTIVITY, GoodsCommentActivity.class, "/activity/goodscomment", "activity", new HashMap<String, Integer>() {{put("projectId", 3); }}, -1, -2147483648));
    // projectJson appears with code 8 on AddGuest, assess, businessagentinfo, businesspromiseinfo,
    // goodsinfo and signup. Changing how that extra is passed therefore affects all six routes,
    // not just this one.
    atlas.put("/activity/goodsinfo", RouteMeta.build(RouteType.ACTIVITY, GoodsActivity.class, "/activity/goodsinfo", "activity", new HashMap<String, Integer>() {{put("projectJson", 8); }}, -1, -2147483648));
    atlas.put("/activity/grade", RouteMeta.build(RouteType.ACTIVITY, GradeActivity.class, "/activity/grade", "activity", null, -1, -2147483648));
    atlas.put("/activity/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/activity/guide", "activity", null, -1, -2147483648));
    atlas.put("/activity/help", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/activity/help", "activity", null, -1, -2147483648));
    // login declares a single extra, pageFlag, with code 8. quickLogin and register instead
    // declare phone.
    atlas.put("/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/activity/login", "activity", new HashMap<String, Integer>() {{put("pageFlag", 8); }}, -1, -2147483648));
    atlas.put("/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/activity/main", "activity", null, -1, -2147483648));
    atlas.put("/activity/materiallist", RouteMeta.build(RouteType.ACTIVITY, MaterialListActivity.class, "/activity/materiallist", "activity", new HashMap<String, Integer>() {{put("entry", 8); }}, -1, -2147483648));
    atlas.put("/activity/minemateriallist", RouteMeta.build(RouteType.ACTIVITY, MineMaterialListActivity.class, "/activity/minemateriallist", "activity", null, -1, -2147483648));
    atlas.put("/activity/mineproject", RouteMeta.build(RouteType.ACTIVITY, MineProjectActivity.class, "/activity/mineproject", "activity", null, -1, -2147483648));
    atlas.put("/activity/mineuser", RouteMeta.build(RouteType.ACTIVITY, MineUserActivity.class, "/activity/mineuser", "activity", null, -1, -2147483648));
    atlas.put("/activity/mybalanceincome", RouteMeta.build(RouteType.ACTIVITY, MyBalanceIncomeActivity.class, "/activity/mybalanceincome", "activity", null, -1, -2147483648));
    atlas.put("/activity/mychild", RouteMeta.build(RouteType.ACTIVITY, MyChildActivity.class, "/activity/mychild", "activity", null, -1, -2147483648));
    atlas.put("/activity/myensure", RouteMeta.build(RouteType.ACTIVITY, MyEnsureActivity.class, "/activity/myensure", "activity", null, -1, -2147483648));
    atlas.put("/activity/myguest", RouteMeta.build(RouteType.ACTIVITY, GuestListActivity.class, "/activity/myguest", "activity", null, -1, -2147483648));
    atlas.put("/activity/myproject", RouteMeta.build(RouteType.ACTIVITY, MyProjectActivity.class, "/activity/myproject", "activity", null, -1, -2147483648));
    atlas.put("/activity/myuserinfo", RouteMeta.build(RouteType.ACTIVITY, MyUserInfoActivity.class, "/activity/myuserinfo", "activity", new HashMap<String, Integer>() {{put("guestUserInfo", 8); }}, -1, -2147483648));
    // openCount is coded 8 here, unlike contentOpenCount on contentimage, so the two count extras
    // are declared with different types.
    atlas.put("/activity/photoalbum", RouteMeta.build(RouteType.ACTIVITY, PhotoAlbumActivity.class, "/activity/photoalbum", "activity", new HashMap<String, Integer>() {{put("openFlag", 8); put("openCount", 8); }}, -1, -2147483648));
    atlas.put("/activity/profitlist", RouteMeta.build(RouteType.ACTIVITY, ProfitListActivity.class, "/activity/profitlist", "activity", null, -1, -2147483648));
    atlas.put("/activity/qrcode", RouteMeta.build(RouteType.ACTIVITY, QRCodeActivity.class, "/activity/qrcode", "activity", null, -1, -2147483648));
    atlas.put("/activity/question", RouteMeta.build(RouteType.ACTIVITY, QuestionActivity.class, "/activity/question", "activity", null, -1, -2147483648));
    // quickLogin is one of six keys containing capitals, along with AddGuest,
    // ApplyBusinessActivity, Authentication, BusinessProjectList and editAgent. Each is paired
    // with an all-lower-case path. This route and register both declare phone with code 8.
    atlas.put("/activity/quickLogin", RouteMeta.build(RouteType.ACTIVITY, QuickLoginActivity.class, "/activity/quicklogin", "activity", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, -2147483648));
    atlas.put("/activity/rechargelist", RouteMeta.build(RouteType.ACTIVITY, RechargeListActivity.class, "/activity/rechargelist", "activity", null, -1, -2147483648));
    atlas.put("/activity/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/activity/register", "activity", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, -2147483648));
    atlas.put("/activity/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/activity/search", "activity", null, -1, -2147483648));
    atlas.put("/activity/searchresult", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/activity/searchresult", "activity", new HashMap<String, Integer>() {{put("key", 8); }}, -1, -2147483648));
    atlas.put("/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/activity/setting", "activity", null, -1, -2147483648));
    atlas.put("/activity/signing", RouteMeta.build(RouteType.ACTIVITY, SigningActivity.class, "/activity/signing", "activity", null, -1, -2147483648));
    // signup declares projectJson, while signuplist on the next line declares no extras. Each key
    // is a separate full path, so sharing a prefix links nothing between them.
    atlas.put("/activity/signup", RouteMeta.build(RouteType.ACTIVITY, SignUpActivity.class, "/activity/signup", "activity", new HashMap<String, Integer>() {{put("projectJson", 8); }}, -1, -2147483648));
    atlas.put("/activity/signuplist", RouteMeta.build(RouteType.ACTIVITY, MySingUpListActivity.class, "/activity/signuplist", "activity", null, -1, -2147483648));
    atlas.put("/activity/singlechoseimage", RouteMeta.build(RouteType.ACTIVITY, SingleChoseImageActivity.class, "/activity/singlechoseimage", "activity", null, -1, -2147483648));
    atlas.put("/activity/systemmessage", RouteMeta.build(RouteType.ACTIVITY, SystemMessageListActivity.class, "/activity/systemmessage", "activity", null, -1, -2147483648));
    atlas.put("/activity/withdrawals", RouteMeta.build(RouteType.ACTIVITY, WithdrawalsActivity.class, "/activity/withdrawals", "activity", null, -1, -2147483648));
    // Adding a route means adding one more put of this shape with a key not used above. Reusing a
    // key would replace the earlier entry without any error, because Map.put keeps only the last
    // value.
    atlas.put("/activity/withdrawalslist", RouteMeta.build(RouteType.ACTIVITY, WithdrawalsListActivity.class, "/activity/withdrawalslist", "activity", null, -1, -2147483648));
  }
}
