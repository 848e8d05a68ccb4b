/*
 * Builds the string-to-string parameter maps for the app's network requests, one public method per
 * request. NetParams is an eagerly created singleton reached through getInstance, and it holds no
 * state apart from that instance, so each method copies its arguments into a new HashMap under
 * fixed key names and returns it, and the calls can be made in any order. Numeric and boolean
 * arguments become text through String.valueOf, and many methods treat -1 (in a few places 0 or
 * null) as a signal to leave a key out. Every method that takes no token puts a fixed page value
 * naming the request instead.
 */
package com.belteto.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 这里用于封装网络参数
 *
 */
public class NetParams {

    /**
     * Class initialization runs once, so getInstance hands every caller this same object and never
     * returns null; the class keeps no other fields for calls to share.
     */
    private static NetParams params = new NetParams();

    /**
     * Being private, the constructor stops code outside the class from making a second instance,
     * leaving getInstance as the only way to get one.
     */
    private NetParams() {
    }

    public static NetParams getInstance() {
        return params;
    }

    /**业务员等级*/
    public Map<String, String> businessGrade() {
        // Only the page key is set; this request sends neither a user id nor a token.
        Map<String, String> map = new HashMap<>(1);
        map.put("page", "businessGrade");
        return map;
    }

    /**
     * 登录
     */
    public Map<String, String> login(String phone, String pwd, String authCode,String flag, String geetChallenge,String geetValidate,String geetSeccode) {
        // Each argument except authCode is stored as given, so a null phone, pwd, flag or geetest_
        // value becomes a null value under its key rather than a missing key.
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("password", pwd);
        map.put("geetest_challenge", geetChallenge);
        map.put("geetest_validate", geetValidate);
        map.put("geetest_seccode", geetSeccode);
        // authCode must not be null because trim() is called on it. A blank or whitespace-only
        // code such as "  " trims to "" and leaves code out; any other code is stored untrimmed,
        // so " 1234 " is sent with its spaces.
        if (!"".equals(authCode.trim())) {
            map.put("code", authCode);
        }
        map.put("flag",flag);
        // The fixed page value login names the request; the map has no token key.
        map.put("page", "login");
        return map;
    }

    /**
     * 根据手机号码获取验证码
     */
    public Map<String, String> getCode(String phone, String geetChallenge,String geetValidate,String geetSeccode) {
        // Carries the phone and the three geetest_ values. Unlike login there is no code key, and
        // page is quickLoginCode.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("geetest_challenge", geetChallenge);
        map.put("geetest_validate", geetValidate);
        map.put("geetest_seccode", geetSeccode);
        map.put("page", "quickLoginCode");
        return map;
    }

    /**
     * 注册
     */
    public Map<String, String> register(String phone, String pwd, String authCode, String realName,String geetChallenge,String geetValidate,String geetSeccode) {
        Map<String, String> map = new HashMap<>();
        // The same phone is stored twice, under account and under phone. Unlike login, code is
        // always put, so an empty or null authCode is sent as it arrives.
        map.put("account", phone);
        map.put("phone", phone);
        map.put("password", pwd);
        map.put("code", authCode);
        map.put("real_name", realName);
        map.put("geetest_challenge", geetChallenge);
        map.put("geetest_validate", geetValidate);
        map.put("geetest_seccode", geetSeccode);

        map.put("page", "register");
        return map;
    }


    /**
     * 获取banner图
     */
    public Map<String, String> getBanner() {
        Map<String, String> map = new HashMap<>();
        // ad_type holds the literal text ad_type, not a caller value. With no arguments, every
        // call builds the same two-entry map.
        map.put("ad_type", "ad_type");
        map.put("page", "getBanner");
        return map;
    }

    /**
     * 获取数量
     */
    public Map<String, String> getCount(String token, int userId) {
        // userId becomes decimal text, e.g. 42 becomes "42". Unlike the other argument-light
        // requests there is no page key: the map holds only user_id and token.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("token", token);
        return map;
    }

    /**
     * 获取资讯列表数据
     */
    public Map<String, String> getMessageRecommend() {
        // The map holds only page; no paging values are sent for this list.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "messageRecommend");
        return map;
    }


    /**
     * 获取推荐项目数据
     */
    public Map<String, String> getRecommendProject(int page_limit, int page_old_limit) {
        // Both paging values are always sent, -1 and 0 included; page_limit 10 with page_old_limit
        // 20 becomes the strings "10" and "20".
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "getRecommendProject");
        map.put("page_limit", String.valueOf(page_limit));
        map.put("page_old_limit", String.valueOf(page_old_limit));

        return map;
    }


    /**
     * 获取推荐业务员的数据
     */
    public Map<String, String> getRecommendBusiness(int page_limit, int page_old_limit) {
        // Takes the same paging pair as getRecommendProject and differs from it only in the page
        // value.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "getRecommendBusiness");
        map.put("page_limit", String.valueOf(page_limit));
        map.put("page_old_limit", String.valueOf(page_old_limit));

        return map;
    }

    /**
     * user_id arrives already as a String and is stored unchanged, while id, flag and
     * business_type are ints converted with String.valueOf.
     */
    public Map<String, String> byTypeGetBusiness(int id, int business_type, int flag, String token, String user_id) {
        HashMap<String, String> map = new HashMap<>();
        // id values -1 and -2 both drop id and flag together, so flag is never sent without id.
        // For id 5, flag 1 and business_type 3 the map holds id "5", flag "1", business_type "3",
        // token and user_id; for id -2 it holds only business_type, token and user_id.
        if (id != -1 && id != -2) {
            map.put("id", String.valueOf(id));
            map.put("flag", String.valueOf(flag));
        }
        map.put("business_type", String.valueOf(business_type));
        map.put("token", token);
        map.put("user_id", user_id);
        return map;
    }

    /**
     * All four arguments are strings stored unchanged; a null title or content becomes a null
     * value under its key.
     */
    public Map<String, String> saveQuestions(String user_id, String title, String content, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("title", title);
        map.put("content", content);
        map.put("token", token);
        return map;
    }

    public Map<String, String> getAssistanceState(int userId, String token) {

        HashMap<String, String> map = new HashMap<>();
        // Key spelling is set per request: userId here, user_id in getCount and user in
        // loadWithdrawalsList, so a key should be copied from the method it belongs to.
        map.put("userId", String.valueOf(userId));
        map.put("token", token);
        return map;
    }

    public Map<String, String> saveAssistanceData(int userId, String title, String name, String phone, String use, String money, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("title", title);
        map.put("phone", phone);
        map.put("name", name);

        // The use argument goes out under purpose, and money stays the caller's text with no
        // number parsing.
        map.put("purpose", use);
        map.put("money", money);
        map.put("token", token);
        return map;
    }

    /**
     * 保存我的项目
     */

    public Map<String, String> saveMyProjectData(int userId, String name, String phone, String weChartAccount, String titleName, String projectTypeId, String projectStatement, String token) {


        // Parameters are renamed on the way in: titleName becomes title, weChartAccount becomes
        // wechat, projectTypeId becomes type and projectStatement becomes describe.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("title", titleName);
        map.put("phone", phone);
        map.put("wechat", weChartAccount);
        map.put("name", name);
        map.put("type", projectTypeId);
        map.put("describe", projectStatement);
        map.put("token", token);

        return map;
    }

    /**
     * 查询自己的下级
     */
    public Map<String, String> getMyChild(int userId, int pages, int lastId, String token) {

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        // -1 marks pages or lastId as absent, so a call passing -1 for both sends only userId and
        // token; any other value, 0 included, is sent.
        if (pages != -1) {
            map.put("pages", String.valueOf(pages));
        }
        if (lastId != -1) {
            map.put("lastId", String.valueOf(lastId));
        }
        map.put("token", token);
        return map;
    }

    /**
     * 根据是否成交查询客户
     */
    public Map<String, String> getGuestList(int userId, int pages, int lastId,int stated, int grade, String date,boolean flag, String token) {

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        // flag is a primitive boolean, so it is always present as "true" or "false".
        map.put("flag",String.valueOf(flag));
        if (pages != -1) {
            map.put("pages", String.valueOf(pages));
        }

        if(lastId != -1) {
            map.put("lastId", String.valueOf(lastId));
        }

        // For stated 1, grade -1 and date null the map carries stated "1" but neither grade nor
        // date; each int is tested against -1 on its own.
        if (stated != -1) {
            map.put("stated", String.valueOf(stated));
        }

        if (grade != -1) {
            map.put("grade", String.valueOf(grade));
        }

        // date is skipped only when null, so an empty string is still sent; String.valueOf on a
        // non-null String returns that same text.
        if (date != null) {
            map.put("date", String.valueOf(date));
        }
        map.put("token", token);
        return map;
    }


    public Map<String, String> getMyBalance(int userId, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("token", token);
        return map;
    }

    /** 保存提现申请**/
    public Map<String, String> savePresentApplication(int userId, float money, String payPassword, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        // money is a primitive float in Float's text form, which always shows a decimal part: 100f
        // becomes "100.0", 12.5f becomes "12.5", and values of 10,000,000 or more switch to
        // exponent form such as "1.0E7".
        map.put("money", String.valueOf(money));
        map.put("paymentPassword", payPassword);
        map.put("token",token);
        return map;
    }


    public Map<String, String> loadWithdrawalsList(int userId, int pages, int lastId, String token) {
        HashMap<String, String> map = new HashMap<>();
        // The user id goes under user. pages is dropped at -1, but lastId is always sent, so -1
        // goes out as "-1".
        map.put("user", String.valueOf(userId));
        if (pages != -1) {
            map.put("pages", String.valueOf(pages));
        }
        map.put("lastId", String.valueOf(lastId));
        map.put("token",token);
        return map;

    }

    /**
     * Builds the same keys as loadWithdrawalsList with the same handling: pages optional at -1,
     * lastId always present.
     */
    public Map<String, String> mineMaterialList(int userId, int pages, int lastId,String  token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user", String.valueOf(userId));
        if (pages != -1) {
            map.put("pages", String.valueOf(pages));
        }
        map.put("lastId", String.valueOf(lastId));
        map.put("token",token);
        return map;
    }
    /**
     * Paging uses three cursors: pages at -1, lastMonth at null and lastId at -1 each drop their
     * key, and lastId travels under li_id. For pages -1, lastMonth null, lastId 7 and type 0 the
     * map holds userId, li_id "7", token and type "0".
     */
    public Map<String, String> loadBillList(int userId,int pages,String lastMonth, int lastId, String token,int type){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        if (pages != -1) {
            map.put("pages", String.valueOf(pages));
        }
        if (lastMonth != null) {
            map.put("lastMonth", lastMonth);
        }
        if (lastId != -1) {
            map.put("li_id", String.valueOf(lastId));
        }

        map.put("token",token);
        map.put("type", String.valueOf(type));
        return map;
    }


    public Map<String,String> billInfo(int billId, int type, String token) {
        HashMap<String,String> map = new HashMap<>();
        // billId goes under id, and type is always sent with it.
        map.put("id", String.valueOf(billId));
        map.put("type", String.valueOf(type));
        map.put("token",token);
        return  map;
    }

    public Map<String,String> editPassword(int userId, String account, String password,String token) {
        HashMap<String,String> map = new HashMap<>();
        // editPassword and editPaymentPassword differ only in the key for the new password,
        // password here and paymentPassword there; both send the user id under id.
        map.put("id", String.valueOf(userId));
        map.put("account", account);
        map.put("password", password);
        map.put("token",token);
        return map;
    }


    public Map<String,String> editPaymentPassword(int userId, String account, String password,String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("id", String.valueOf(userId));
        map.put("account", account);
        map.put("paymentPassword", password);
        map.put("token",token);
        return map;
    }

    public Map<String,String> authentication(int userId, String realname, String card,
                                             String bank, String cardFont, String bankFont,
                                             String  cardImgUrl, String bankImgUrl,
                                             String shouchi,Boolean flag,String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("id", String.valueOf(userId));
        map.put("real_name", realname);
        map.put("card", card);
        map.put("bank",bank);
        // cardFont and bankFont go under the _font keys and the two image URLs under the matching
        // _font_src keys; shouchi keeps its own name as its key.
        map.put("card_info_font", cardFont);
        map.put("bank_info_font", bankFont);
        map.put("card_info_font_src",cardImgUrl);
        map.put("bank_info_font_src",bankImgUrl);
        map.put("shouchi", shouchi);
        // flag is a boxed Boolean, so Boolean.TRUE becomes "true" and a null flag becomes the text
        // "null" rather than a missing key.
        map.put("flag",String.valueOf(flag));
        // authentication is "1" on every call, whatever the arguments.
        map.put("authentication",String.valueOf(1));
        map.put("token",token);
        return map;
    }


    public Map<String,String> editUserCover(int userId, String img,String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("id", String.valueOf(userId));
        // img is sent under face.
        map.put("face", img);
        map.put("token",token);
        return map;
    }

    public Map<String,String> findBusinessIdGetProject(int userId, int businessId, String token) {
        HashMap<String,String> map = new HashMap<>();
        // businessId goes under id, and the caller's own id under userId.
        map.put("userId", String.valueOf(userId));
        map.put("id", String.valueOf(businessId));
        map.put("token",token);
        return map;
    }

    /**
     * token is the second argument and userId the last, while both ids go out under underscore
     * keys business_id and user_id.
     */
    public Map<String,String> byBusinessIdGetInfo(int businessId, String token, int userId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("business_id", String.valueOf(businessId));
        map.put("user_id", String.valueOf(userId));
        map.put("token",token);

        return map;
    }

    public Map<String,String> saveGuest(int userid, String remarks, int moneyAmount, String name, String phone, String token) {
        HashMap<String,String> map = new HashMap<>();
        // The userid argument is sent under business and moneyAmount under type, so the numeric
        // amount reaches the request as the type value.
        map.put("business", String.valueOf(userid));
        map.put("remarks", remarks);
        map.put("type", String.valueOf(moneyAmount));
        map.put("name",name);
        map.put("phone",phone);
        map.put("token",token);

        return map;
    }

    public Map<String,String> signUp(int userid, int projectId, String remarks, String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userid));
        map.put("project_id", String.valueOf(projectId));
        // remarks is always put, so a null or empty remark is sent as it arrives.
        map.put("remarks", remarks);
        map.put("token",token);


        return map;
    }

    public Map<String,String> signUpList(int id, int pages, int lastId, String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", String.valueOf(id));
        // Unlike getMyChild, pages and lastId are always sent here, so -1 goes out as "-1".
        map.put("pages", String.valueOf(pages));
        map.put("lastId", String.valueOf(lastId));
        map.put("token",token);

        return map;
    }

    public Map<String,String> loadProjectContent(int id, String token) {
        HashMap<String,String> map = new HashMap<>();
        // The only id sent is project_id.
        map.put("project_id", String.valueOf(id));
        map.put("token",token);
        return map;
    }

    public Map<String,String> loadProjectCommentList(int userId, int guestId, String token) {
        HashMap<String,String> map = new HashMap<>();
        // userId goes under user and the guestId argument under project.
        map.put("user", String.valueOf(userId));
        map.put("project", String.valueOf(guestId));
        map.put("token",token);
        return map;
    }

    public Map<String,String> saveComment(int userId,int projectId,int guestId,
                                          String content,Float score,String avatars,String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("user", String.valueOf(userId));
        map.put("project", String.valueOf(projectId));
        map.put("guest", String.valueOf(guestId));
        map.put("content", content);
        // score is a boxed Float: 4.5f becomes "4.5", 5f becomes "5.0" and null becomes "null".
        map.put("star",String.valueOf(score));
        // avatars is passed through as already-built text under photoAlbumJsonArray; no JSON
        // encoding happens here.
        map.put("photoAlbumJsonArray",avatars);
        map.put("token",token);
        return map;
    }

    public Map<String,String> byGuestIdFindData( int guestId, int commentId,String token) {
        HashMap<String,String> map = new HashMap<>();
        // guest_id and comment_id are both always sent, with no -1 check.
        map.put("guest_id", String.valueOf(guestId));
        map.put("comment_id", String.valueOf(commentId));
        map.put("token",token);
        return map;
    }

    public Map<String,String> searchOndition(String condition, int type,String token, int pageOldLimit, int limit) {
        HashMap<String,String> map = new HashMap<>();
        // condition is stored under key unchanged and type under flag.
        map.put("key", condition);
        map.put("flag", String.valueOf(type));
        map.put("token",token);
        // pageOldLimit and limit are always sent, -1 included.
        map.put("page_old_limit",String.valueOf(pageOldLimit));
        map.put("page_limit", String.valueOf(limit));
        return map;
    }

    /**
     * findBusinessInfoByUserId, byUserIdGetBusinessInfo and getMyInfo all build the same two keys,
     * user_id and token; only the method name tells these requests apart here.
     */
    public Map<String,String> findBusinessInfoByUserId(int user_id, String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("user_id", String.valueOf(user_id));
        map.put("token",token);
        return map;
    }

    public Map<String,String> editBusinessInfo(int user_id, String company, String address,
                                          String phone, String mentou,
                                          String zhizhao, int grade, int type,
                                          String describe, String token,int city_id,String city_name) {
        HashMap<String,String> map = new HashMap<>();
        map.put("user_id", String.valueOf(user_id));
        // company goes under title and phone under telPhone; mentou keeps its own name as its key.
        map.put("title", company);
        map.put("address", address);
        map.put("telPhone",phone);
        map.put("mentou",mentou);
        // Only a null zhizhao drops zhizhao. An empty string is still sent.
        if (zhizhao != null) {
            map.put("zhizhao",zhizhao);
        }
        // grade, type and city_id are ints and always sent; city_name is stored as given.
        map.put("grade", String.valueOf(grade));
        map.put("type",  String.valueOf(type));
        map.put("describe",  describe);
        map.put("token",token);
        map.put("city_id", String.valueOf(city_id));
        map.put("city_name", city_name);
        return map;
    }
    public Map<String, String> byUserIdGetBusinessInfo(int user_id, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(user_id));
        map.put("token", token);
        return map;
    }
    public Map<String, String> getMyInfo(int user_id, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(user_id));
        map.put("token", token);
        return map;
    }


    public Map<String, String> byBusinessIdGetProject(int user_id, String auditState,int lastId,int pages,String token) {
        HashMap<String, String> map = new HashMap<>();
        // The user id goes under lowercase userid, not the userId used by many other requests.
        map.put("userid", String.valueOf(user_id));
        map.put("isshow", auditState);
        // lastId and pages are each left out at -1. isshow carries auditState as given, null
        // included.
        if (lastId != -1) {
            map.put("lastId", String.valueOf(lastId));
        }
        if (pages != -1) {
            map.put("pages", String.valueOf(pages));

        }
        map.put("token", token);
        return map;
    }

    /**
     * Like byBusinessIdGetProject, but auditState is an int sent under state, so it is always
     * present, -1 included.
     */
    public Map<String, String> byBusinessIdGetGuest(int user_id, int auditState, int lastId, int pages, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(user_id));
        map.put("state", String.valueOf(auditState));
        if (lastId != -1) {
            map.put("lastId", String.valueOf(lastId));
        }
        if (pages != -1) {
            map.put("pages", String.valueOf(pages));
        }
        map.put("token", token);
        return map;
    }

    public Map<String, String> addBusinessProject(int editId,int businessId,String title, Float income,
                                                  Float minimum,String projectIntro,
                                                  String coverphotoPath, String sb, String referencePrice,
                                                  int referencePriceFlag,int gift,int isShow,
                                                  String token,int grade,Float daili,
                                                  int materialId,int materialCount,int materialFlag,
                                                  String agent,int agentType) {
        HashMap<String, String> map = new HashMap<>();
        // editId 0 leaves id out; any other value, negatives included, is sent as id.
        if (editId != 0) {
            map.put("id", String.valueOf(editId));
        }
        map.put("business_id", String.valueOf(businessId));
        map.put("title", title);
        // income, minimum and daili are boxed Float: a null one is sent as the text "null",
        // and 2.5f as "2.5".
        map.put("income", String.valueOf(income));
        map.put("minimum", String.valueOf(minimum));
        map.put("project_content", projectIntro);
        map.put("cover", coverphotoPath);
        map.put("project_photo_album", sb);
        map.put("reference_price", referencePrice);
        // The int values reference_price_flag, gift, isshow and grade are always sent, while
        // referencePrice itself is text passed through.
        map.put("reference_price_flag", String.valueOf(referencePriceFlag));
        map.put("gift", String.valueOf(gift));
        map.put("isshow", String.valueOf(isShow));
        map.put("token",token);
        map.put("grade", String.valueOf(grade));

        // daili follows the same Float rule as income.
        map.put("daili", String.valueOf(daili));
        // The three material values are always sent, so a project without material still carries
        // material_id, material_count and material_flag.
        map.put("material_id", String.valueOf(materialId));
        map.put("material_count", String.valueOf(materialCount));
        map.put("material_flag", String.valueOf(materialFlag));
        map.put("agent", agent);

        // agent is stored as given, and agentType as the text of its int.
        map.put("agentType", String.valueOf(agentType));
        return map;

    }



    public Map<String,String> getMaterialList(int user_id, String token) {
        HashMap<String,String> map = new HashMap<>();
        // getMaterialList, getMineMaterialList, getMyBalance, getAssistanceState,
        // getBusinessServiceList and getAuthenticationList all build the same two keys, userId and
        // token.
        map.put("userId", String.valueOf(user_id));
        map.put("token",token);
        return map;
    }

    public Map<String,String> byProjectIdGetInfo(int projectId, String token) {
        HashMap<String,String>  map = new HashMap<>();
        // projectId goes under id here but under project_id in projectBanner.
        map.put("id", String.valueOf(projectId));
        map.put("token",token);
        return map;
    }

    public Map<String,String> projectBanner(int projectId, String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("project_id", String.valueOf(projectId));
        map.put("token",token);
        return map;
    }

    public Map<String,String> guestTotal(int id, int state,int pages, int page, String token) {
        HashMap<String,String> map = new HashMap<>();
        // The third argument, named pages, is sent under lastId and the fourth, page, under pages;
        // each is dropped at -1. For 30 and 2 the map holds lastId "30" and pages "2".
        map.put("userId", String.valueOf(id));
        // state is always sent, -1 included.
        map.put("state", String.valueOf(state));
        if (pages != -1) {
            map.put("lastId", String.valueOf(pages));
        }
        if (page != -1) {
            map.put("pages", String.valueOf(page));
        }
        map.put("token",token);
        return map;
    }

    public Map<String,String> findMyBusinessInfo(int userId, String token) {
        HashMap<String,String> map = new HashMap<>();
        // The user id goes under lowercase userid.
        map.put("userid", String.valueOf(userId));
        map.put("token",token);
        return map;
    }

    public Map<String,String> recharge(int id, int pages, int page, String token) {
        HashMap<String,String> map = new HashMap<>();
        // recharge and profit build the same map as guestTotal without the state key, using the
        // same swap of names: the pages argument fills lastId and page fills pages.
        map.put("userId", String.valueOf(id));
        if (pages != -1) {
            map.put("lastId", String.valueOf(pages));
        }
        if (page != -1) {
            map.put("pages", String.valueOf(page));
        }
        map.put("token",token);
        return map;
    }

    public Map<String,String> profit(int id, int pages, int page, String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", String.valueOf(id));
        if (pages != -1) {
            map.put("lastId", String.valueOf(pages));
        }
        if (page != -1) {
            map.put("pages", String.valueOf(page));
        }
        map.put("token",token);
        return map;
    }


    public Map<String,String> saveDevice(int id, String jgToken,String model,String deviceId,String token) {
        HashMap<String,String> map = new HashMap<>();
        // The three device strings are stored unchanged; user_id is the only converted value.
        map.put("user_id", String.valueOf(id));
        map.put("jg_token", jgToken);
        map.put("model", model);
        map.put("device_id", deviceId);
        map.put("token",token);
        return map;
    }

    public Map<String,String> saveImInfo(int id, String imUsername,String imPassword,String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("user_id", String.valueOf(id));
        // imUsername and imPassword are stored as given under the im_ keys.
        map.put("im_username", imUsername);
        map.put("im_password", imPassword);
        map.put("token",token);
        return map;
    }

    public Map<String,String> byAdminIdGetInfo(int id, String token) {
        HashMap<String,String> map = new HashMap<>();
        // The id goes under plain id, the key that other requests use for projects, bills and
        // users, so its meaning depends on the request.
        map.put("id", String.valueOf(id));
        map.put("token",token);
        return map;
    }
    public Map<String,String> saveUserState(int id,int guestId,int guestState, String closeInfo,String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("userid", String.valueOf(id));
        map.put("guest_id", String.valueOf(guestId));
        // guestState is always sent under state, with no -1 check.
        map.put("state", String.valueOf(guestState));
        // close_info is left out when closeInfo is null or exactly "". A whitespace-only value is
        // still sent.
        if (closeInfo != null && !"".equals(closeInfo)) {
            map.put("close_info", closeInfo);
        }
        map.put("token",token);
        return map;
    }



    public Map<String,String> saveCommission(int id, float money, int productId, float total, float otherIncome,String token,int materialIsnot,int materialId,int materialNumber) {
        HashMap<String,String> map = new HashMap<>();
        map.put("user", String.valueOf(id));
        // money, total and otherIncome use Float's text form: 99.9f gives "99.9" and 1000f gives
        // "1000.0".
        map.put("money", String.valueOf(money));
        map.put("product", String.valueOf(productId));
        map.put("total", String.valueOf(total));
        map.put("other_income",String.valueOf(otherIncome));
        // materialIsnot goes under material_flag and materialNumber under material_number; all
        // three material values are always sent.
        map.put("material_flag", String.valueOf(materialIsnot));
        map.put("material_id", String.valueOf(materialId));
        map.put("material_number", String.valueOf(materialNumber));
        map.put("token",token);
        return map;
    }

    public Map<String,String> setProjectState(int id, int isShow,String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("project_id", String.valueOf(id));
        // isShow goes out under camel-case isShow, while addBusinessProject uses lowercase isshow.
        map.put("isShow", String.valueOf(isShow));
        map.put("token",token);
        return map;
    }

    public Map<String,String> myProjectType(String token) {
        HashMap<String,String> map = new HashMap<>();
        // The only entry is the token.
        map.put("token",token);

        return map;
    }

    public Map<String,String> setRefresh(int id,int user,String token) {
        HashMap<String,String> map = new HashMap<>();
        // project_id and user_id are both always sent.
        map.put("project_id", String.valueOf(id));
        map.put("user_id", String.valueOf(user));
        map.put("token",token);

        return map;
    }


    public Map<String,String>  byUserIdFindData(int id, int state, int lastId, int pages,String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("user_id", String.valueOf(id));
        map.put("comment_state", String.valueOf(state));
        // lastId and pages are each left out at -1. comment_state is always sent.
        if (lastId != -1) {
            map.put("lastId", String.valueOf(lastId));
        }
        if (pages != -1) {
            map.put("pages", String.valueOf(pages));
        }
        map.put("token",token);
        return map;
    }

    public Map<String,String>  getHelp(int pageLimit, int pageOldLimit, String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("token", token);
        // The same paging pair as getRecommendProject, always sent, but here with a token and no
        // page key.
        map.put("page_limit", String.valueOf(pageLimit));
        map.put("page_old_limit", String.valueOf(pageOldLimit));
        return map;
    }

    public Map<String,String>  getLeftMenuData(int projectId, String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("token", token);
        map.put("project_id", String.valueOf(projectId));

        return map;
    }

    public Map<String,String> getBusinessServiceList(int id, String token) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("userId",String.valueOf(id));
        map.put("token",token);
        return  map;
    }

    public Map<String,String> setBusinessService(int id, int service, String token) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("userId",String.valueOf(id));
        // service is an int and always sent.
        map.put("service",String.valueOf(service));
        map.put("token",token);
        return  map;
    }

    public Map<String,String> getAuthenticationList(int id, String token) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("userId",String.valueOf(id));
        map.put("token",token);
        return  map;
    }

    public Map<String,String> submitAuthentication(int id, int typeId, String describe, String imgUrl, String token) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("userId",String.valueOf(id));
        // imgUrl goes under photo, and typeId keeps its own name.
        map.put("typeId",String.valueOf(typeId));
        map.put("describe",describe);
        map.put("photo",imgUrl);
        map.put("token",token);
        return  map;
    }

    public Map<String,String> findAuthenticationState(int id, int userId, String token) {
        HashMap<String,String> map  = new HashMap<>();
        // The first argument, id, goes under type_id and the second, userId, under userId, so
        // passing them in the other order still builds a map but with the values swapped.
        map.put("userId",String.valueOf(userId));
        map.put("type_id",String.valueOf(id));
        map.put("token",token);
        return  map;
    }

    public Map<String,String> getMineMaterialList(int id, String token) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("userId", String.valueOf(id));
        map.put("token",token);
        return  map;
    }

    public Map<String,String> saveMineMaterial(int editId,String materialName,String materialUnit,
                                               int materialInventory,String token,int userId) {
        HashMap<String,String> map  = new HashMap<>();
        // Same editId rule as addBusinessProject: 0 leaves id out. materialInventory is sent as
        // count.
        if (editId != 0) {
            map.put("id", String.valueOf(editId));
        }
        map.put("title", materialName);
        map.put("unit", materialUnit);
        map.put("count", String.valueOf(materialInventory));
        map.put("token",token);
        map.put("user_id", String.valueOf(userId));
        return  map;
    }

    public Map<String,String> saveWEIXINCode(String accessToken, String openId,String token,int userID) {
        HashMap<String,String> map  = new HashMap<>();
        // saveWEIXINCode and saveQQCode build the same four keys, access_token, open_id, token and
        // user_id, from the same argument shapes.
        map.put("access_token", accessToken);
        map.put("open_id", openId);
        map.put("token",token);
        map.put("user_id", String.valueOf(userID));
        return  map;
    }

    public Map<String,String> untieEIXINCOde(String token, int userID) {
        HashMap<String,String> map  = new HashMap<>();
        // untieEIXINCOde and untieQQCode build the same two keys, token and user_id.
        map.put("token",token);
        map.put("user_id", String.valueOf(userID));
        return  map;
    }

    public Map<String,String> saveQQCode(String accessToken, String openId, String token, int userId) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("open_id", openId);
        map.put("token",token);
        map.put("user_id", String.valueOf(userId));
        return  map;
    }


    public Map<String,String> untieQQCode(String token, int userId) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("token",token);
        map.put("user_id", String.valueOf(userId));
        return  map;
    }


    public Map<String,String> getINX(int flag,String open_id) {
        HashMap<String,String> map  = new HashMap<>();
        // page is fixed to getINX.
        map.put("flag", String.valueOf(flag));
        // open_id is stored as given; this map has no token.
        map.put("open_id",open_id);
        map.put("page","getINX");
        return  map;
    }

    public Map<String,String> savePromise(int userId, String token, String content) {
        HashMap<String,String> map  = new HashMap<>();
        // savePromise and saveAgent build identical maps of user_id, token and content.
        map.put("user_id", String.valueOf(userId));
        map.put("token",token);
        map.put("content", content);
        return  map;
    }

    public Map<String,String> saveAgent(int userId, String token, String content) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("token",token);
        map.put("content", content);
        return  map;
    }

    public Map<String,String> getTrainTypeList() {
        HashMap<String,String> map  = new HashMap<>();
        // The map holds only page.
        map.put("page", "getTrainTypeList");
        return  map;
    }

    public Map<String,String> saveTrain(int userId, String token, String type, String content) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("token",token);
        map.put("content", content);
        // type is caller text here, unlike the int type keys in other methods.
        map.put("type", type);
        return  map;
    }

    public Map<String,String> getGrubstakeTypeList() {
        HashMap<String,String> map  = new HashMap<>();
        // The page value getApplicationType differs from the method name.
        map.put("page", "getApplicationType");
        return  map;
    }

    public Map<String,String> getGrubstakeDirectList() {
        HashMap<String,String> map  = new HashMap<>();
        // The page value getApplicationDirect differs from the method name.
        map.put("page", "getApplicationDirect");
        return  map;
    }

    public Map<String,String> saveApplicationData(int userId, String token, int workType, int projectType, String projectIntro, String user_name, String phone, String wechat) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("token",token);
        map.put("describe", projectIntro);
        map.put("user_name", user_name);
        map.put("phone", phone);
        map.put("wechat", wechat);


        // projectType goes under direct and workType under type; both ints are always sent.
        map.put("direct", String.valueOf(projectType));
        map.put("type", String.valueOf(workType));
        return  map;
    }

    public Map<String,String> saveFeedback(int userId, String ServiceOpinion, String sb, String token) {
        HashMap<String,String> map  = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        // ServiceOpinion goes under content and sb, already-built text, under photoAlbumJsonArray,
        // as in saveComment.
        map.put("content", ServiceOpinion);
        map.put("photoAlbumJsonArray", sb);
        map.put("token", token);

        return  map;
    }

    public Map<String,String> getDocumentUrl(int businessId,int type,String token) {
        HashMap<String,String> map  = new HashMap<>();
        // businessId goes under user_id, and type is always sent.
        map.put("user_id", String.valueOf(businessId));
        map.put("type",String.valueOf(type));
        map.put("token",token);
        return  map;
    }

    public Map<String,String> saveDocument(int businessId,String token,int type,String imgUrl) {
        HashMap<String,String> map  = new HashMap<>();
        // saveDocument takes token before type, unlike getDocumentUrl, and imgUrl goes under
        // image_url.
        map.put("user_id",String.valueOf(businessId));
        map.put("type",String.valueOf(type));
        map.put("token",token);
        map.put("image_url",imgUrl);
        return  map;
    }
}
