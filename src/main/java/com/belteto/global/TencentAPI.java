/*
 * Retrofit interface for a GET to /cgi-bin/user/info that sends access_token and openid as query
 * parameters and returns the body as a String.
 */
package com.belteto.global;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TencentAPI{
    @GET("/cgi-bin/user/info")
    Call<String> getweixinInfo(  @Query("access_token") String st, @Query("openid") String name);
}
