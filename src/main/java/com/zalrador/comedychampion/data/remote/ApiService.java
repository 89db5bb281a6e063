/*
 * Declares the app's HTTP endpoints for Retrofit: each method maps to one path relative to the
 * base URL, sends form fields or multipart parts, and decodes a CCApiRespose wrapper. Every POST
 * returns an RxJava Single or Observable, while every GET returns LiveData of ApiResponse.
 * Retrofit can only build this interface if its instance has call adapters for all three return
 * types.
 */
package com.zalrador.comedychampion.data.remote;

import androidx.lifecycle.LiveData;

import com.zalrador.comedychampion.data.model.AboutShowModel;
import com.zalrador.comedychampion.data.model.AdsModel;
import com.zalrador.comedychampion.data.model.ApiResponse;
import com.zalrador.comedychampion.data.model.AuditionVenueModel;
import com.zalrador.comedychampion.data.model.CCApiRespose;
import com.zalrador.comedychampion.data.model.ContestantModel;
import com.zalrador.comedychampion.data.model.HomeSliderModel;
import com.zalrador.comedychampion.data.model.JudgeModel;
import com.zalrador.comedychampion.data.model.NewsModel;
import com.zalrador.comedychampion.data.model.SelfieFrameModel;
import com.zalrador.comedychampion.data.model.SponsorModel;
import com.zalrador.comedychampion.data.model.UserModel;
import com.zalrador.comedychampion.data.model.UserNotificationModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * Returns a Single, so it emits one response or an error; CallbackWrapper observes Observables
     * and cannot subscribe to this without first converting it to an Observable.
     */
    @POST("social-signup")
    @FormUrlEncoded
    Single<CCApiRespose<UserModel>> emailPassSignup(@Field("name") @NotNull String name,
                                                    @Field("email") @NotNull String email,
                                                    @Field("password") @NotNull String password,
                                                    @Field("password_confirmation") @NotNull String confirmPassword);

    @POST("auth/login")
    @FormUrlEncoded
    @NotNull
    Observable<CCApiRespose<UserModel>> socialLoginUser(@Field("email") @NotNull String email,
                                                        @Field("from") @NotNull String from,
                                                        @Field("token") @NotNull String token);

    @GET("sliders")
    @NotNull
    LiveData<ApiResponse<CCApiRespose<List<HomeSliderModel>>>> getHomeSlider();

    @GET("about-show")
    LiveData<ApiResponse<CCApiRespose<AboutShowModel>>> getAboutShowData();

    @GET("contestants")
    LiveData<ApiResponse<CCApiRespose<List<ContestantModel>>>> getContestant();

    /**
     * The field key is sent exactly as spelled, contestantUnqiueId, so changing its spelling
     * changes the form key the request carries.
     */
    @FormUrlEncoded
    @POST("email-voting")
    @NotNull
    Observable<CCApiRespose<String>> voteNow(@Field("contestantUnqiueId") @NotNull String contestantId);

    @GET("sponsors")
    @NotNull
    LiveData<ApiResponse<CCApiRespose<List<SponsorModel>>>> getSponsors();

    @GET("judges")
    @NotNull
    LiveData<ApiResponse<CCApiRespose<List<JudgeModel>>>> getJudges();


    @GET("news-blog")
    @NotNull
    LiveData<ApiResponse<CCApiRespose<List<NewsModel>>>> getRegularNews();

    @GET("selfie-frames")
    LiveData<ApiResponse<CCApiRespose<List<SelfieFrameModel>>>> allSelfieFrame();

    @FormUrlEncoded
    @POST("feedback")
    @NotNull
    Observable<CCApiRespose<String>> sendFeedback(@Field("name") String name,
                                                  @Field("email") String email,
                                                  @Field("feedback") String feedback,
                                                  @Field("phone") String phone);


    @Multipart
    @POST("audition/submit-video")
    @NotNull
    Observable<CCApiRespose<String>> sendAuditionData(@Part("name") @NotNull RequestBody name,
                                                      @Part("phoneNumber") @NotNull RequestBody phone,
                                                      @Part("country") @NotNull RequestBody country,
                                                      @Part("address") RequestBody address,
                                                      @Part("dob") RequestBody dob,
                                                      @Part("about") RequestBody about,
                                                      @Part("type") @NotNull RequestBody videoType,
                                                      @Part("link") @NotNull RequestBody videoLink,
                                                      @Part MultipartBody.Part videoFile);

    @GET("ads")
    LiveData<ApiResponse<CCApiRespose<List<AdsModel>>>> getAds();

    @GET("notifications")
    LiveData<ApiResponse<CCApiRespose<List<UserNotificationModel>>>> allUserNotificationLD();

    @GET("audition-venues")
    @NotNull
    LiveData<ApiResponse<CCApiRespose<List<AuditionVenueModel>>>> getAuditionVenue();


    @POST("device-token")
    @FormUrlEncoded
    @NotNull
    Observable<CCApiRespose<String>> saveFirebaseInstanceToken(@Field("deviceType") @NotNull String type,
                                                               @Field("deviceToken") @NotNull String token);

    /**
     * The int id is sent as its decimal text in the event_id field.
     */
    @POST("check-event")
    @FormUrlEncoded
    Observable<CCApiRespose<String>> checkEvent(@Field("event_id") int eventId);
}
