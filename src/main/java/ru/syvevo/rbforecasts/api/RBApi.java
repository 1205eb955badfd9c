/*
 * Declares the HTTP endpoints under wp-json for Retrofit to implement: the rb/v1 namespace for
 * users, posts, comments, bets, bookmakers, favorites and insides, jwt-auth/v1 for tokens, and
 * wp/v2 for media uploads. Each method only returns an unexecuted Call, which the caller runs with
 * execute or enqueue. Retrofit leaves out Field, Query and Header arguments that are null, while a
 * null Path or Body fails when the request is built. Several paths serve two methods that differ
 * in body format, id type or result type.
 */
package ru.syvevo.rbforecasts.api;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import ru.syvevo.rbforecasts.models.data.sent.addtip.TipData;
import ru.syvevo.rbforecasts.models.data.sent.profile.EditProfileData;
import ru.syvevo.rbforecasts.models.data.sent.registration.BasicRegistrationData;
import ru.syvevo.rbforecasts.models.requests.SuccessData;
import ru.syvevo.rbforecasts.models.requests.authenticate.AuthenticateModel;
import ru.syvevo.rbforecasts.models.requests.getbets.BetModel;
import ru.syvevo.rbforecasts.models.requests.getbets.Bookmaker;
import ru.syvevo.rbforecasts.models.requests.getbookmakersposts.BookmakerModel;
import ru.syvevo.rbforecasts.models.requests.getbookmakersrating.SyveVo;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsModel;
import ru.syvevo.rbforecasts.models.requests.getcomments.Likes;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getdaiiygirl.DailyGirl;
import ru.syvevo.rbforecasts.models.requests.getinsides.Inside;
import ru.syvevo.rbforecasts.models.requests.getinsides.InsideMonthDay;
import ru.syvevo.rbforecasts.models.requests.getinsides.InsidePost;
import ru.syvevo.rbforecasts.models.requests.getpost.PostModel;
import ru.syvevo.rbforecasts.models.requests.getsporttypes.SportTypesModel;
import ru.syvevo.rbforecasts.models.requests.gettipsters.TipstersModel;
import ru.syvevo.rbforecasts.models.requests.registeruser.RegisteredUserModel;
import ru.syvevo.rbforecasts.models.requests.requestpasswordreset.RequestPasswordResetModel;
import ru.syvevo.rbforecasts.models.requests.searchevents.EventSearchModel;
import ru.syvevo.rbforecasts.models.requests.subscribe.UserSubscribeModel;
import ru.syvevo.rbforecasts.models.requests.updateuser.Socials;
import ru.syvevo.rbforecasts.models.requests.updateuser.UpdatedUserModel;
import ru.syvevo.rbforecasts.models.requests.uploadmediafile.UploadMediaModel;
import ru.syvevo.rbforecasts.models.requests.voteforbet.VoteModel;

/**
 * Retrofit interface of the older version's API (Global.baseUrl), written from its callers: each
 * token argument is the Authorization header ("Bearer ..."); bodies whose shape the callers convert
 * themselves are Object.
 */
public interface RBApi {

    /**
     * Form body. A null field is dropped, so a missing name sends no key at all rather than an
     * empty value.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/users/register")
    Call<RegisteredUserModel> registerUserBasic(@Header("Authorization") String token,
                                                @Field("first_name") String firstName,
                                                @Field("last_name") String lastName,
                                                @Field("email") String email,
                                                @Field("password") String password);

    /**
     * Same path as registerUserBasic, but the converter writes the body as JSON instead of form
     * fields; the body must not be null.
     */
    @POST("wp-json/rb/v1/users/register")
    Call<RegisteredUserModel> registerUserBasicJson(@Header("Authorization") String token,
                                                    @Body BasicRegistrationData basicRegistrationData);

    /**
     * Every value from the social provider is optional, and a null one is left out of the form.
     * birthMonth and birthYear are Integer so that they too can be null.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/users/register/social")
    Call<RegisteredUserModel> registerUserSocial(@Header("Authorization") String token,
                                                 @Field("provider") String provider,
                                                 @Field("identifier") String identifier,
                                                 @Field("email") String email,
                                                 @Field("username") String username,
                                                 @Field("profile_url") String profileURL,
                                                 @Field("web_site_url") String webSiteURL,
                                                 @Field("photo_url") String photoURL,
                                                 @Field("display_name") String displayName,
                                                 @Field("description") String description,
                                                 @Field("first_name") String firstName,
                                                 @Field("last_name") String lastName,
                                                 @Field("gender") String gender,
                                                 @Field("language") String language,
                                                 @Field("age") String age,
                                                 @Field("birth_day") String birthDay,
                                                 @Field("birth_month") Integer birthMonth,
                                                 @Field("birth_year") Integer birthYear,
                                                 @Field("email_verified") String emailVerified,
                                                 @Field("phone") String phone,
                                                 @Field("address") String address,
                                                 @Field("country") String country,
                                                 @Field("region") String region,
                                                 @Field("city") String city,
                                                 @Field("zip") String zip);

    /**
     * No Authorization header, since this call is what obtains the token. The email is sent under
     * the form key username.
     */
    @FormUrlEncoded
    @POST("wp-json/jwt-auth/v1/token")
    Call<AuthenticateModel> authenticateBasic(@Field("username") String email, @Field("password") String password);

    /**
     * Only the provider name goes in the form.
     */
    @FormUrlEncoded
    @POST("wp-json/jwt-auth/v1/token/social")
    Call<AuthenticateModel> authenticateSocial(@Field("provider") String provider);

    /**
     * Unauthenticated: only the email is sent.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/users/lost-password")
    Call<RequestPasswordResetModel> requestPasswordReset(@Field("email") String email);

    @GET("wp-json/rb/v1/users/me")
    Call<CurrentUserInfoModel> getCurrentUserInfo(@Header("Authorization") String token);

    /**
     * Each list becomes a repeated key, for example sportTypes [1, 2] gives
     * sport_type[]=1&sport_type[]=2, and an empty list adds nothing. page, perPage and isTips are
     * primitives, so they are always sent; the other filters drop out when null.
     */
    @GET("wp-json/rb/v1/posts")
    Call<Object> getPosts1(@Header("Authorization") String token,
                           @Query("sport_type[]") List<Integer> sportTypes,
                           @Query("page") int page,
                           @Query("per_page") int perPage,
                           @Query("exclude") String exclude,
                           @Query("tips") boolean isTips,
                           @Query("period[]") List<String> period,
                           @Query("search") String search,
                           @Query("bookmaker[]") List<Integer> bookmakerIds,
                           @Query("status[]") List<Integer> statusIds,
                           @Query("author") Integer userId);

    /**
     * postId fills {id}; a null id fails before any request goes out.
     */
    @GET("wp-json/rb/v1/posts/{id}")
    Call<PostModel> getPost(@Header("Authorization") String token, @Path("id") Integer postId);

    @POST("wp-json/rb/v1/posts")
    Call<PostModel> createPostJson(@Header("Authorization") String token, @Body TipData tipData);

    /**
     * Editing uses POST with form fields, unlike the JSON create above, and only title and content
     * are sent.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/posts/{id}")
    Call<PostModel> updatePost(@Header("Authorization") String token, @Path("id") Integer postId,
                               @Field("title") String title, @Field("content") String content);

    /**
     * Paging and parent are Integer, so any of them can be left null and dropped from the query.
     */
    @GET("wp-json/rb/v1/comments")
    Call<CommentsModel> getComments(@Header("Authorization") String token, @Query("post") Integer postId,
                                    @Query("parent") Integer parent, @Query("per_page") Integer perPage,
                                    @Query("page") Integer page);

    /**
     * Same endpoint as getComments, but filtered by repeated author[] keys, with the parameters in
     * a different order and the result untyped.
     */
    @GET("wp-json/rb/v1/comments")
    Call<Object> getCommentsProfile(@Header("Authorization") String token, @Query("post") Integer postId,
                                    @Query("author[]") List<Integer> authorIds, @Query("per_page") Integer perPage,
                                    @Query("page") Integer page, @Query("parent") Integer parent);

    /**
     * Returns the updated likes as a typed model.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/comments/{id}/rate")
    Call<Likes> setCommentsRate(@Header("Authorization") String token, @Path("id") Integer commentId,
                                @Field("rate") String rate);

    /**
     * Same path as setCommentsRate, but the id is a String that Retrofit URL-encodes into the
     * path, and the result is untyped.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/comments/{id}/rate")
    Call<Object> rateComment(@Header("Authorization") String token, @Path("id") String commentId,
                             @Field("rate") String rate);

    /**
     * The response is a JSON array, read into a list.
     */
    @GET("wp-json/rb/v1/posts/{id}/bets")
    Call<List<BetModel>> getBets(@Header("Authorization") String token, @Path("id") Integer postId);

    /**
     * Both values go as form fields; a null id is dropped from the form.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/vote")
    Call<VoteModel> voteForBet(@Header("Authorization") String token, @Field("type") String type,
                               @Field("id") Integer id);

    /**
     * Multipart upload. The file part carries its own name and headers from MultipartBody.Part, so
     * its annotation names none, while the three text parts are named here.
     */
    @Multipart
    @POST("wp-json/wp/v2/media")
    Call<UploadMediaModel> uploadMedia(@Header("Authorization") String token, @Part MultipartBody.Part file,
                                       @Part("title") String title, @Part("caption") String caption,
                                       @Part("alt_text") String altText);

    /**
     * A null targetId is dropped from the form; type is always taken as given.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/subscribe")
    Call<UserSubscribeModel> subscribe(@Header("Authorization") String token, @Field("type") String type,
                                       @Field("target_id") Integer targetId);

    /**
     * Only non-null fields are sent, so a caller can change part of the profile by leaving the
     * rest null. socials becomes one text value through Retrofit's string conversion, which by
     * default is toString(), while notifications[] and bookmakers[] repeat once per element.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/users/me")
    Call<UpdatedUserModel> updateUser(@Header("Authorization") String token,
                                      @Field("username") String userName,
                                      @Field("email") String email,
                                      @Field("first_name") String firstName,
                                      @Field("last_name") String lastName,
                                      @Field("country") String country,
                                      @Field("city") String city,
                                      @Field("address") String address,
                                      @Field("phone") String phone,
                                      @Field("about") String about,
                                      @Field("gender") String gender,
                                      @Field("date_of_birth") String dateOfBirth,
                                      @Field("password") String password,
                                      @Field("password_confirm") String passwordConfirm,
                                      @Field("id") Integer currentUserId,
                                      @Field("socials") Socials socialLinks,
                                      @Field("notifications[]") List<Integer> notifications,
                                      @Field("bookmakers[]") List<Integer> bookmakerIds);

    /**
     * PUT with a JSON body; the email also travels in the query string.
     */
    @PUT("wp-json/rb/v1/users/me")
    Call<UpdatedUserModel> updateUserJson(@Header("Authorization") String token, @Query("email") String email,
                                          @Body EditProfileData editProfileData);

    /**
     * userId is a String here, unlike the Integer ids elsewhere. The five int values are always
     * sent, and each token adds its own tokens[] key.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/users/{id}/notifications")
    Call<UpdatedUserModel> updateNotificationSettings(@Header("Authorization") String token,
                                                      @Path("id") String userId,
                                                      @Field("push_new_forecast") int pushNewForecast,
                                                      @Field("push_answer") int pushAnswer,
                                                      @Field("push_comment") int pushComment,
                                                      @Field("push_result_forecast") int pushResultForecast,
                                                      @Field("platform") int platform,
                                                      @Field("tokens[]") ArrayList<String> tokens);

    /**
     * The result is untyped; the caller converts it.
     */
    @GET("wp-json/rb/v1/users/{id}")
    Call<Object> getUserInfoV2(@Header("Authorization") String token, @Path("id") Integer userId);

    /**
     * Unauthenticated list calls like this one, getSyveVo and getEvents take no header parameter
     * at all.
     */
    @GET("wp-json/rb/v1/sport-types")
    Call<List<SportTypesModel>> getActualSportTypes();

    @GET("wp-json/rb/v1/bookmakers/rating")
    Call<List<SyveVo>> getSyveVo();

    @GET("wp-json/rb/v1/users/me/followed")
    Call<List<TipstersModel>> getFollowedTipsters(@Header("Authorization") String token);

    /**
     * Returns a JSON array read into a list, with the token as the only argument.
     */
    @GET("wp-json/rb/v1/bookmakers")
    Call<List<Bookmaker>> getBookmakersModel(@Header("Authorization") String token);

    @GET("wp-json/rb/v1/bookmakers/posts")
    Call<List<BookmakerModel>> getBookmakersPosts(@Header("Authorization") String token);

    @GET("wp-json/rb/v1/events")
    Call<List<EventSearchModel>> getEvents();

    /**
     * A null status adds no query key.
     */
    @GET("wp-json/rb/v1/favorites")
    Call<Object> getFavoritePosts(@Header("Authorization") String token, @Query("status") String status);

    /**
     * The post id goes as a form field here, while removal below puts it in the path.
     */
    @FormUrlEncoded
    @POST("wp-json/rb/v1/favorites")
    Call<SuccessData> addPostToFavorites(@Header("Authorization") String token, @Field("post_id") Integer postId);

    @DELETE("wp-json/rb/v1/favorites/{id}")
    Call<SuccessData> removePostFromFavorites(@Header("Authorization") String token, @Path("id") Integer postId);

    /**
     * Takes no id, only the token, since the path names the archive as a whole.
     */
    @DELETE("wp-json/rb/v1/favorites/archive")
    Call<SuccessData> clearArchive(@Header("Authorization") String token);

    /**
     * Any of day, month or search that is null is dropped from the query, and no token is sent.
     */
    @GET("wp-json/rb/v1/insides")
    Call<List<Inside>> getInsidePosts(@Query("day") Integer day, @Query("month") Integer month,
                                      @Query("search") String search);

    @GET("wp-json/rb/v1/insides/days")
    Call<List<InsideMonthDay>> getInsideMonthDays();

    /**
     * Unlike the list calls above, fetching one inside carries the token.
     */
    @GET("wp-json/rb/v1/insides/{id}")
    Call<InsidePost> getInsidePost(@Header("Authorization") String token, @Path("id") Integer insideId);

    /**
     * Unauthenticated, and returns the list that createGirlsSliderFragment takes.
     */
    @GET("wp-json/rb/v1/daily-girls")
    Call<List<DailyGirl>> getDailyGirls();
}
