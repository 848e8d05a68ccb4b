/*
 * Retrofit service interface listing the app's server endpoints. All but three methods are
 * form-encoded POSTs: the caller's map becomes the form fields, and the relative @POST path is
 * appended to the Retrofit base URL. The reply is parsed into a ResponseDataBean wrapping the
 * declared payload, which is a ResponseState for actions and an entity or an ArrayList of entities
 * for queries. Observable methods are RxJava 1 observables that send their request only when
 * subscribed, and they need an RxJava call adapter on the Retrofit instance. blur and
 * downloadFileWithDynamicUrlSync take a full URL through @Url, and the latter returns a blocking
 * Call.
 */
package com.belteto.global;

import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.entity.Authentication;
import com.belteto.commonlibs.entity.Banner;
import com.belteto.commonlibs.entity.Bill;
import com.belteto.commonlibs.entity.Bond;
import com.belteto.commonlibs.entity.Business;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.entity.BusinessService;
import com.belteto.commonlibs.entity.GrubstakeDirect;
import com.belteto.commonlibs.entity.GrubstakeType;
import com.belteto.commonlibs.entity.Guest;
import com.belteto.commonlibs.entity.Help;
import com.belteto.commonlibs.entity.Material;
import com.belteto.commonlibs.entity.Message;
import com.belteto.commonlibs.entity.Profit;
import com.belteto.commonlibs.entity.Project;
import com.belteto.commonlibs.entity.ProjectApplicationType;
import com.belteto.commonlibs.entity.ProjectBanner;
import com.belteto.commonlibs.entity.ProjectComment;
import com.belteto.commonlibs.entity.ProjectContent;
import com.belteto.commonlibs.entity.ProjectExhibition;
import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.entity.SignUp;
import com.belteto.commonlibs.entity.TrainType;
import com.belteto.commonlibs.entity.Withdrawals;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/*
* app 请求网络api
* */
public interface RemoteAPI {
    //短信验证，发送验证码
    @FormUrlEncoded
    @POST("registerCode")
    Observable<ResponseDataBean<ResponseState>> registerCode(@FieldMap Map<String, String> param);
    //注册
    @FormUrlEncoded
    @POST("register")
    Observable<ResponseDataBean<AdminUserInfo>> register(@FieldMap Map<String, String> param);
    //登陆
    @FormUrlEncoded
    @POST("login")
    Observable<ResponseDataBean<AdminUserInfo>> loginState(@FieldMap Map<String, String> param);
    //发送验证码
    @FormUrlEncoded
    @POST("sendSMSCode")
    Observable<ResponseDataBean<ResponseState>> getCode(@FieldMap Map<String, String> param);
    //根据管理员ID获取管理员信息
    @FormUrlEncoded
    @POST("byAdminIdGetInfo")
    Observable<ResponseDataBean<AdminUserInfo>> byAdminIdGetInfo(@FieldMap Map<String, String> param);
    //实名认证状态请求接口
    @FormUrlEncoded
    @POST("findAuthenticationState")
    Observable<ResponseDataBean<Authentication>> findAuthenticationState(@FieldMap Map<String, String> param);
    @FormUrlEncoded
    @POST("getAuthenticationTypeList")
    Observable<ResponseDataBean<ArrayList<Authentication>>> getAuthenticationTypeList(@FieldMap Map<String, String> param);
    //项目认证状态请求接口
    @FormUrlEncoded
    @POST("findBusinessGrade")
    Observable<ResponseDataBean<Business>> findBusinessGrade(@FieldMap Map<String, String> param);
    //根据mineId查询，管理员具备的业务权限
    @FormUrlEncoded
    @POST("getLeftMenuData")
    Observable<ResponseDataBean<Project>> getLeftMenuData(@FieldMap Map<String, String> param);
    //提交认证状态请求接口
    @FormUrlEncoded
    @POST("submitAuthentication")
    Observable<ResponseDataBean<ResponseState>> submitAuthentication(@FieldMap Map<String, String> param);
    /**
     * Posts the map to saveImInfo and expects only a ResponseState, so the caller gets an outcome
     * but no saved record back.
     */
    @FormUrlEncoded
    @POST("saveImInfo")
    Observable<ResponseDataBean<ResponseState>> saveImInfo(@FieldMap Map<String, String> param);
    //关注、取消关注项目或组织
    @FormUrlEncoded
    @POST("setRefresh")
    Observable<ResponseDataBean<ResponseState>> setRefresh(@FieldMap Map<String, String> param);
    //管理员信息
    @FormUrlEncoded
    @POST("getMyInfo")
    Observable<ResponseDataBean<ResponseState>> getMyInfo(@FieldMap Map<String, String> param);

    /**
     * The reply is typed as a bare ResponseState rather than a dedicated entity, so any balance
     * data must be read from ResponseState's own fields.
     */
    @FormUrlEncoded
    @POST("getMyBalance")
    Observable<ResponseDataBean<ResponseState>> getMyBalance(@FieldMap Map<String, String> param);
    /**
     * Also returns a plain ResponseState; whatever counts the server sends arrive in that object
     * rather than a typed payload.
     */
    @FormUrlEncoded
    @POST("getCount")
    Observable<ResponseDataBean<ResponseState>> getCount(@FieldMap Map<String, String> param);
    /**
     * Banners come back as an ArrayList of Banner, a different element type from the ProjectBanner
     * lists returned by projectBanner further down.
     */
    @FormUrlEncoded
    @POST("getBanner")
    Observable<ResponseDataBean<ArrayList<Banner>>> getBanner(@FieldMap Map<String, String> param);
    //管理员项目信息
    @FormUrlEncoded
    @POST("byProjectIdGetInfo")
    Observable<ResponseDataBean<ArrayList<Project>>> byProjectIdGetInfo(@FieldMap Map<String, String> param);
    //管理员项目备注信息
    @FormUrlEncoded
    @POST("byProjectIdGetComment")
    Observable<ResponseDataBean<ArrayList<ProjectComment>>> loadProjectComment(@FieldMap Map<String, String> param);
    //保存 项目备注信息
    @FormUrlEncoded
    @POST("saveComment")
    Observable<ResponseDataBean<ResponseState>> saveComment(@FieldMap Map<String, String> param);
    //组织备注信息
    @FormUrlEncoded
    @POST("byBusinessIdGetInfo")
    Observable<ResponseDataBean<Business>> byBusinessIdGetInfo(@FieldMap Map<String, String> param);
    /**
     * byBusinessIdGetProject and the next method share the return type ArrayList<Project>, so
     * switching between them changes only the server path, not the parsing.
     */
    @FormUrlEncoded
    @POST("byBusinessIdGetProject")
    Observable<ResponseDataBean<ArrayList<Project>>> byBusinessIdGetProject(@FieldMap Map<String, String> param);
    /**
     * findBusinessIdGetProject differs from the method above only by its path string.
     */
    @FormUrlEncoded
    @POST("findBusinessIdGetProject")
    Observable<ResponseDataBean<ArrayList<Project>>> findBusinessIdGetProject(@FieldMap Map<String, String> param);
    /**
     * Returns a single Business, the same payload type as byBusinessIdGetInfo and
     * byUserIdGetBusinessInfo, so one model class serves all three lookups.
     */
    @FormUrlEncoded
    @POST("findMyBusinessInfo")
    Observable<ResponseDataBean<Business>> findMyBusinessInfo(@FieldMap Map<String, String> param);
    //管理员消息列表
    @FormUrlEncoded
    @POST("messageRecommend")
    Observable<ResponseDataBean<ArrayList<Message>>> getMessageRecommend(@FieldMap Map<String, String> param);
    //客人信息
    @FormUrlEncoded
    @POST("byGuestIdFindData")
    Observable<ResponseDataBean<ProjectComment>> byGuestIdFindData(@FieldMap Map<String, String> param);
    @FormUrlEncoded
    @POST("findProjectImage")
    Observable<ResponseDataBean<ArrayList<ProjectContent>>> loadProjectContent(@FieldMap Map<String, String> param);
    //项目信息
    @FormUrlEncoded
    @POST("getProjectInfo")
    Observable<ResponseDataBean<Project>> loadProjectInfo(@FieldMap Map<String, String> param);
    //设置项目，隐藏或者不隐藏
    @FormUrlEncoded
    @POST("setProjectState")
    Observable<ResponseDataBean<ResponseState>> setProjectState(@FieldMap Map<String, String> param);
    //设置项目，设备信息
    @FormUrlEncoded
    @POST("saveDevice")
    Observable<ResponseDataBean<ResponseState>> saveDevice(@FieldMap Map<String, String> param);

    /**
     * addBusinessProject posts form fields and returns just a ResponseState with no created
     * record.
     */
    @FormUrlEncoded
    @POST("addBusinessProject")
    Observable<ResponseDataBean<ResponseState>> addBusinessProject(@FieldMap Map<String, String> param);

    /**
     * Works like addBusinessProject; the grade list is read through queryBusinessGrade just below,
     * which returns an ArrayList of BusinessGrade.
     */
    @FormUrlEncoded
    @POST("addBusinessGrade")
    Observable<ResponseDataBean<ResponseState>> addBusinessGrade(@FieldMap Map<String, String> param);

    //获取商圈
    @FormUrlEncoded
    @POST("businessGrade")
    Observable<ResponseDataBean<ArrayList<BusinessGrade>>> queryBusinessGrade(@FieldMap Map<String, String> param);
    /**
     * Returns one Business for the posted fields, the same type as byBusinessIdGetInfo, so both
     * lookups feed the same model.
     */
    @FormUrlEncoded
    @POST("byUserIdGetBusinessInfo")
    Observable<ResponseDataBean<Business>> byUserIdGetBusinessInfo(@FieldMap Map<String, String> param);


    //获取订单
    @FormUrlEncoded
    @POST("byUserIdFindData")
    Observable<ResponseDataBean<ArrayList<Guest>>> byUserIdFindData(@FieldMap Map<String, String> param);
    //回访确认
    @FormUrlEncoded
    @POST("guestList")
    Observable<ResponseDataBean<ArrayList<Guest>>> guestList(@FieldMap Map<String, String> param);
    //全部确认
    @FormUrlEncoded
    @POST("guestTotal")
    Observable<ResponseDataBean<ArrayList<Guest>>> guestTotal(@FieldMap Map<String, String> param);

    /**
     * The Guest queries around it return typed lists, but saveGuest returns only a ResponseState.
     */
    @FormUrlEncoded
    @POST("saveGuest")
    Observable<ResponseDataBean<ResponseState>> saveGuest(@FieldMap Map<String, String> param);

    /**
     * Returns the same ArrayList<Guest> as byUserIdFindData, guestList and guestTotal; the four
     * differ only in path.
     */
    @FormUrlEncoded
    @POST("byBusinessIdGetGuest")
    Observable<ResponseDataBean<ArrayList<Guest>>> byBusinessIdGetGuest(@FieldMap Map<String, String> param);
    //获取商圈，根据类型
    @FormUrlEncoded
    @POST("byBusinessGradeFindData")
    Observable<ResponseDataBean<ArrayList<Business>>> byTypeGetBusiness(@FieldMap Map<String, String> param);
    //获取项目，根据类型
    @FormUrlEncoded
    @POST("byProjectGradeFindData")
    Observable<ResponseDataBean<ArrayList<Project>>> byTypeGetProject(@FieldMap Map<String, String> param);

    /**
     * Posts the service settings and returns only a ResponseState; getBusinessServiceList below
     * returns the BusinessService list.
     */
    @FormUrlEncoded
    @POST("setBusinessService")
    Observable<ResponseDataBean<ResponseState>> setBusinessService(@FieldMap Map<String, String> param);
    /**
     * searchBusinessList and searchProjectList post to the same searchData path and differ only in
     * the element type the reply is parsed into. The caller must pick the one matching the kind of
     * result its fields ask for.
     */
    @FormUrlEncoded
    @POST("searchData")
    Observable<ResponseDataBean<ArrayList<Business>>> searchBusinessList(@FieldMap Map<String, String> param);
    /**
     * The Project-typed twin of searchBusinessList; the path alone does not select the type, so
     * the choice of method decides how the reply is read.
     */
    @FormUrlEncoded
    @POST("searchData")
    Observable<ResponseDataBean<ArrayList<Project>>> searchProjectList(@FieldMap Map<String, String> param);
    /**
     * Returns an ArrayList of BusinessService inside ResponseDataBean.
     */
    @FormUrlEncoded
    @POST("getBusinessServiceList")
    Observable<ResponseDataBean<ArrayList<BusinessService>>> getBusinessServiceList(@FieldMap Map<String, String> param);
    //项目类型
    @FormUrlEncoded
    @POST("getTopProjectType")
    Observable<ResponseDataBean<ArrayList<ProjectApplicationType>>> getProjectType(@FieldMap Map<String, String> param);
    //投资领域
    @FormUrlEncoded
    @POST("getApplicationType")
    Observable<ResponseDataBean<ArrayList<GrubstakeType>>> getApplicationType(@FieldMap Map<String, String> param);
    //申请方式
    @FormUrlEncoded
    @POST("getApplicationDirect")
    Observable<ResponseDataBean<ArrayList<GrubstakeDirect>>> getApplicationDirect(@FieldMap Map<String, String> param);
    //推荐项目
    @FormUrlEncoded
    @POST("getRecommendProject")
    Observable<ResponseDataBean<ArrayList<Project>>> getRecommendProject(@FieldMap Map<String, String> param);
    //推荐组织
    @FormUrlEncoded
    @POST("getRecommendBusiness")
    Observable<ResponseDataBean<ArrayList<Business>>> getRecommendBusiness(@FieldMap Map<String, String> param);
    //培训类型
    @FormUrlEncoded
    @POST("getTrainType")
    Observable<ResponseDataBean<ArrayList<TrainType>>> getTrainType(@FieldMap Map<String, String> param);

    //更换头像
    @Multipart
    @POST("ajaxFaceUpload")
    Observable<ResponseDataBean<ResponseState>> uploadFileInfo2(@Part MultipartBody.Part file, @Part("token") String id);
    //项目海报
    @FormUrlEncoded
    @POST("projectExhibition")
    Observable<ResponseDataBean<ArrayList<ProjectExhibition>>> loadProjectExhibition(@FieldMap Map<String, String> param);
    //投资人申请，保存
    @FormUrlEncoded
    @POST("saveProjectApplication")
    Observable<ResponseDataBean<ResponseState>> saveProjectApplication(@FieldMap Map<String, String> param);

    //助教申请，保存
    @FormUrlEncoded
    @POST("savePromise")
    Observable<ResponseDataBean<AdminUserInfo>> savePromise(@FieldMap Map<String, String> param);
    /**
     * Posts to getINX and parses the reply as AdminUserInfo. Like savePromise and editUserInfo, it
     * returns a user record instead of a bare ResponseState.
     */
    @FormUrlEncoded
    @POST("getINX")
    Observable<ResponseDataBean<AdminUserInfo>> getINX(@FieldMap Map<String, String> param);

    /**
     * The reply itself carries an AdminUserInfo, so the caller receives a user record directly
     * from the edit.
     */
    @FormUrlEncoded
    @POST("editUserInfo")
    Observable<ResponseDataBean<AdminUserInfo>> editUserInfo(@FieldMap Map<String, String> param);

    // 报名申请
    @FormUrlEncoded
    @POST("saveSignUp")
    Observable<ResponseDataBean<ResponseState>> saveSignUp(@FieldMap Map<String, String> param);
    // 报名列表
    @FormUrlEncoded
    @POST("mySignUpList")
    Observable<ResponseDataBean<ArrayList<SignUp>>> mySignUpList(@FieldMap Map<String, String> param);
    // 我的孩子列表
    @FormUrlEncoded
    @POST("myChildList")
    Observable<ResponseDataBean<ArrayList<AdminUserInfo>>> myChildList(@FieldMap Map<String, String> param);
    //投资人申请，保存
    @FormUrlEncoded
    @POST("saveGrubstake")
    Observable<ResponseDataBean<ResponseState>> saveGrubstake(@FieldMap Map<String, String> param);
    //培训申请保存
    @FormUrlEncoded
    @POST("saveTrain")
    Observable<ResponseDataBean<ResponseState>> saveTrain(@FieldMap Map<String, String> param);
    /**
     * saveQuestions posts the form and gets back only a ResponseState.
     */
    @FormUrlEncoded
    @POST("saveQuestions")
    Observable<ResponseDataBean<ResponseState>> saveQuestions(@FieldMap Map<String, String> param);
    //用户授权
    @FormUrlEncoded
    @POST("saveWEIXINCode")
    Observable<ResponseDataBean<ResponseState>> saveWEIXINCode(@FieldMap Map<String, String> param);
    //用户授权
    @FormUrlEncoded
    @POST("saveQQCode")
    Observable<ResponseDataBean<ResponseState>> saveQQCode(@FieldMap Map<String, String> param);
    //用户取消微信授权
    @FormUrlEncoded
    @POST("untieEIXINCOde")
    Observable<ResponseDataBean<ResponseState>> untieEIXINCOde(@FieldMap Map<String, String> param);
    //用户取消QQ授权
    @FormUrlEncoded
    @POST("untieQQCode")
    Observable<ResponseDataBean<ResponseState>> untieQQCode(@FieldMap Map<String, String> param);
    //助教申请
    @FormUrlEncoded
    @POST("saveApplicationData")
    Observable<ResponseDataBean<ResponseState>> saveApplicationData(@FieldMap Map<String, String> param);
    //投资人申请状态
    @FormUrlEncoded
    @POST("getGrubstakeUserState")
    Observable<ResponseDataBean<ResponseState>> getGrubstakeUserState(@FieldMap Map<String, String> param);
    //意见反馈
    @FormUrlEncoded
    @POST("saveFeedBack")
    Observable<ResponseDataBean<ResponseState>> saveFeedBack(@FieldMap Map<String, String> param);
    @FormUrlEncoded
    @POST("SetStateUser")
    Observable<ResponseDataBean<ResponseState>> SetStateUser(@FieldMap Map<String, String> param);

    //保存文档url
    @FormUrlEncoded
    @POST("saveDocumentUrl")
    Observable<ResponseDataBean<ResponseState>> saveDocumentUrl(@FieldMap Map<String, String> param);
    //获取文档url
    @FormUrlEncoded
    @POST("getDocumentUrl")
    Observable<ResponseDataBean<ResponseState>> getDocumentUrl(@FieldMap Map<String, String> param);
    //获取素材列表
    @FormUrlEncoded
    @POST("getMaterialList")
    Observable<ResponseDataBean<ArrayList<Material>>> getMaterialList(@FieldMap Map<String, String> param);
    //保存素材
    @FormUrlEncoded
    @POST("saveMineMaterial")
    Observable<ResponseDataBean<Material>> saveMineMaterial(@FieldMap Map<String, String> param);
    //获取素材列表
    @FormUrlEncoded
    @POST("loadProjectMaterial")
    Observable<ResponseDataBean<Material>> loadProjectMaterial(@FieldMap Map<String, String> param);
    //获取我的素材列表
    @FormUrlEncoded
    @POST("mineMaterialList")
    Observable<ResponseDataBean<ArrayList<Material>>> mineMaterialList(@FieldMap Map<String, String> param);
    /**
     * getMineMaterialList and mineMaterialList above share the return type ArrayList<Material> but
     * post to different paths.
     */
    @FormUrlEncoded
    @POST("getMineMaterialList")
    Observable<ResponseDataBean<ArrayList<Material>>> getMineMaterialList(@FieldMap Map<String, String> param);

    //保存简历
    @FormUrlEncoded
    @POST("presentApplication")
    Observable<ResponseDataBean<ResponseState>> savePresentApplication(@FieldMap Map<String, String> param);

    /////////////////////////////// 钱包 ///////////////////////////////////////////////

    @FormUrlEncoded
    @POST("billList")
    Observable<ResponseDataBean<ArrayList<Bill>>> loadBillList(@FieldMap Map<String, String> param);
    /**
     * profit returns an ArrayList of Profit entries, a separate model from the Bill list that
     * loadBillList returns.
     */
    @FormUrlEncoded
    @POST("profit")
    Observable<ResponseDataBean<ArrayList<Profit>>> profit(@FieldMap Map<String, String> param);

    /**
     * getBillInfo posts to byBillTypeFindInfo and returns one Bill, not the list that loadBillList
     * returns.
     */
    @FormUrlEncoded
    @POST("byBillTypeFindInfo")
    Observable<ResponseDataBean<Bill>> getBillInfo(@FieldMap Map<String, String> param);

    /**
     * saveCommission posts to the commission path and returns only a ResponseState.
     */
    @FormUrlEncoded
    @POST("commission")
    Observable<ResponseDataBean<ResponseState>> saveCommission(@FieldMap Map<String, String> param);
    /**
     * recharge answers with an ArrayList of Bond rather than a ResponseState, so its reply is a
     * list of Bond records.
     */
    @FormUrlEncoded
    @POST("recharge")
    Observable<ResponseDataBean<ArrayList<Bond>>> recharge(@FieldMap Map<String, String> param);

    /**
     * loadWithdrawalsList posts to withdrawalsList and returns an ArrayList of Withdrawals.
     */
    @FormUrlEncoded
    @POST("withdrawalsList")
    Observable<ResponseDataBean<ArrayList<Withdrawals>>> loadWithdrawalsList(@FieldMap Map<String, String> param);


    /**
     * getHelp returns its entries as an ArrayList of Help.
     */
    @FormUrlEncoded
    @POST("help")
    Observable<ResponseDataBean<ArrayList<Help>>> getHelp(@FieldMap Map<String, String> param);

    //广告栏
    @FormUrlEncoded
    @POST("projectBanner")
    Observable<ResponseDataBean<ArrayList<ProjectBanner>>> projectBanner(@FieldMap Map<String, String> param);
    /**
     * loadProjectBanner matches projectBanner in path, fields and return type, so either method
     * sends the same request and parses the same reply.
     */
    @FormUrlEncoded
    @POST("projectBanner")
    Observable<ResponseDataBean<ArrayList<ProjectBanner>>> loadProjectBanner(@FieldMap Map<String, String> param);
    //模糊化图像
    @GET
    Observable<ResponseBody> blur(@Url String url);

    /**
     * 获取项目详情的评论信息
     */
    @FormUrlEncoded
    @POST("ByIdGetComment")
    Observable<ResponseDataBean<ArrayList<ProjectComment>>> loadProjectCommentList(@FieldMap Map<String,String> param);


    //动态下载
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

}
