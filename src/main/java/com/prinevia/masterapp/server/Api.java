/*
 * Retrofit interface with three JSON POSTs to chat, contact and ad_task under the base URL; the
 * ad_task reply stays raw and unparsed.
 */
package com.prinevia.masterapp.server;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {

    @POST("chat")
    Call<ChatResponse> sendChatMessage(@Body ChatParams params);

    @POST("contact")
    Call<ContactResponse> contact(@Body ContactParams params);

    @POST("ad_task")
    Call<ResponseBody> completeTask(@Body AdTaskParams params);
}
