/*
 * Each request method here calls the server through a Retrofit API object taken from
 * RBApp.getGlobal() and wraps the outcome in an AppModelData. Each one builds an Authorization
 * value if it needs one, runs the call synchronously with execute(), and stores one of two things.
 * On success it stores the body, either as is or converted by ConverterModels, with setData.
 * Otherwise it parses the error body as JSON and stores it with setErrorJson. Each request method
 * returns from finally, so no exception reaches the caller, who gets null, an empty AppModelData,
 * or one of the two filled forms. Private Gson helpers reshape untyped responses before typed
 * parsing, and two public helpers build a bearer value and parse an error body for callers.
 */
package ru.syvevo.rbforecasts.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.data.AppModelData;
import ru.syvevo.rbforecasts.models.data.sent.profile.EditProfileData;
import ru.syvevo.rbforecasts.models.data.sent.registration.BasicRegistrationData;
import ru.syvevo.rbforecasts.models.data.sent.registration.SocialRegistrationData;
import ru.syvevo.rbforecasts.models.requests.authenticate.AuthenticateModel;
import ru.syvevo.rbforecasts.models.requests.getbets.BetModel;
import ru.syvevo.rbforecasts.models.requests.getbets.Bookmaker;
import ru.syvevo.rbforecasts.models.requests.getbookmakersrating.SyveVo;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsModel;
import ru.syvevo.rbforecasts.models.requests.getcomments.Likes;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getpost.PostModel;
import ru.syvevo.rbforecasts.models.requests.getposts.PostsModel;
import ru.syvevo.rbforecasts.models.requests.getsporttypes.SportTypesModel;
import ru.syvevo.rbforecasts.models.requests.gettipsters.TipstersModel;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.UserInfoModel;
import ru.syvevo.rbforecasts.models.requests.registeruser.RegisteredUserModel;
import ru.syvevo.rbforecasts.models.requests.requestpasswordreset.RequestPasswordResetModel;
import ru.syvevo.rbforecasts.models.requests.subscribe.UserSubscribeModel;
import ru.syvevo.rbforecasts.models.requests.updateuser.Socials;
import ru.syvevo.rbforecasts.models.requests.updateuser.UpdatedUserModel;
import ru.syvevo.rbforecasts.models.requests.uploadmediafile.UploadMediaModel;
import ru.syvevo.rbforecasts.models.requests.voteforbet.VoteModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;

/**
 * Holds no state: every member is static and each call builds its own request and result, so
 * methods can be called independently and in any order.
 */
public class RequestManager {

    /**
     * Sends first name, last name, email and password as four separate arguments to
     * registerUserBasic. createBasicRegisteredUserModelJson passes the whole data object instead.
     */
    public static AppModelData createBasicRegisteredUserModel (BasicRegistrationData basicRegistrationData) {

        Response<RegisteredUserModel> response = null;
        AppModelData appModelData = null;
        try {

            try {
                // Registration is authorized with an app-wide token read from string resources
                // rather than a user's token. Prefixing "Bearer " makes it an Authorization value
                // such as "Bearer abc".
                String token = RBApp.getRBAppContext().getString(R.string.token_for_register_user);
                token = "Bearer " + token;
                // execute() blocks the current thread until the response arrives or an IOException
                // is thrown, so this belongs off the Android main thread.
                response = RBApp.getGlobal().getApi()
                        .registerUserBasic(token, basicRegistrationData.getFirstName(),
                                basicRegistrationData.getLastName(), basicRegistrationData.getEmail(),
                                basicRegistrationData.getPassword())
                        .execute();

                appModelData = new AppModelData();
                // A 2xx status with an empty body also falls to the else branch. Retrofit leaves
                // errorBody() null for successful responses, so string() throws
                // NullPointerException there, and the result is an AppModelData with nothing set.
                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(response.body());
                } else {
                    // string() reads and closes the one-shot error body, so it cannot be read a
                    // second time from this response.
                    String error = response.errorBody().string();
                    // The error body must be a JSON object. Malformed text makes parse() throw
                    // JsonSyntaxException, and an array or primitive makes getAsJsonObject() throw
                    // IllegalStateException. Both reach the catch below, which prints them.
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                // Any exception reaches this handler and is printed.
                e.printStackTrace();
            }

        } finally {
            // Returning from finally discards any exception still in flight, such as an
            // Error the catch does not handle. So this method never throws. It returns
            // null if the failure happens before the AppModelData is created (no network, a null
            // token). If the failure happens after that, it returns an instance with neither data
            // nor error set, for example when the error body cannot be parsed.
            return appModelData;
        }
    }


    /**
     * Passes the whole BasicRegistrationData as one argument to registerUserBasicJson, using the
     * same resource token and result handling as createBasicRegisteredUserModel.
     */
    public static AppModelData createBasicRegisteredUserModelJson (BasicRegistrationData basicRegistrationData) {

        Response<RegisteredUserModel> response = null;
        AppModelData appModelData = null;
        try {

            try {
                String token = RBApp.getRBAppContext().getString(R.string.token_for_register_user);
                token = "Bearer " + token;

                response = RBApp.getGlobal().getApi().registerUserBasicJson(token, basicRegistrationData).execute();

                appModelData = new AppModelData();
                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(response.body());
                } else {
                    String error = response.errorBody().string();
                    // Only IOException is caught in this method. A JsonSyntaxException,
                    // IllegalStateException or NullPointerException from this step is not printed,
                    // but the return in finally still discards it, leaving an AppModelData with
                    // neither data nor error.
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Uses one try with both catch and finally instead of the nested form, with the same outcome:
     * null if the call fails before the result exists, otherwise a result with data, error or
     * neither.
     */
    public static AppModelData createSocialRegisteredUserModel (SocialRegistrationData socialRegistrationData) {

        Response<RegisteredUserModel> response = null;
        AppModelData appModelData = null;

        try {
            String token = RBApp.getRBAppContext().getString(R.string.token_for_register_user);
            token = "Bearer " + token;

            // The twenty-four values are positional, so swapping two of the same type still
            // compiles and silently sends them in each other's place. The order here must follow
            // the parameters of registerUserSocial.
            response = RBApp.getGlobal().getApi()
                    .registerUserSocial(token,
                            socialRegistrationData.getProvider(),
                            socialRegistrationData.getIdentifier(),
                            socialRegistrationData.getEmail(),
                            socialRegistrationData.getUsername(),
                            socialRegistrationData.getProfileURL(),
                            socialRegistrationData.getWebSiteURL(),
                            socialRegistrationData.getPhotoURL(),
                            socialRegistrationData.getDisplayName(),
                            socialRegistrationData.getDescription(),
                            socialRegistrationData.getFirstName(),
                            socialRegistrationData.getLastName(),
                            socialRegistrationData.getGender(),
                            socialRegistrationData.getLanguage(),
                            socialRegistrationData.getAge(),
                            socialRegistrationData.getBirthDay(),
                            socialRegistrationData.getBirthMonth(),
                            socialRegistrationData.getBirthYear(),
                            socialRegistrationData.getEmailVerified(),
                            socialRegistrationData.getPhone(),
                            socialRegistrationData.getAddress(),
                            socialRegistrationData.getCountry(),
                            socialRegistrationData.getRegion(),
                            socialRegistrationData.getCity(),
                            socialRegistrationData.getZip())
                    .execute();

            appModelData = new AppModelData();
            if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                appModelData.setData(response.body());
            } else {
                String error = response.errorBody().string();
                JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                appModelData.setErrorJson(jsonError);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            return appModelData;
        }
    }


    /**
     * Sends email and password with no Authorization value. On success the AuthenticateModel is
     * stored as returned, without conversion.
     */
    public static AppModelData createBasicAuthenticateModel (String email, String password) {

        Response<AuthenticateModel> response = null;
        AppModelData appModelData = null;
        try {

            try {

                response = RBApp.getGlobal().getApi()
                        .authenticateBasic(email, password)
                        .execute();

                appModelData = new AppModelData();
                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(response.body());
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Only the provider string is sent. The response body is stored unconverted, like the other
     * authenticate call.
     */
    public static AppModelData createSocialAuthenticateModel (String provider) {

        Response<AuthenticateModel> response = null;
        AppModelData appModelData = null;
        try {

            try {

                response = RBApp.getGlobal().getApi()
                        .authenticateSocial(provider)
                        .execute();

                appModelData = new AppModelData();
                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(response.body());
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Sends only the email. A successful RequestPasswordResetModel body is stored directly, and a
     * rejected request leaves its JSON error object for the caller.
     */
    public static AppModelData createRequestPasswordResetModel (String email) {

        Response<RequestPasswordResetModel> response = null;
        AppModelData appModelData = null;
        try {

            try {

                response = RBApp.getGlobal().getApi()
                        .requestPasswordReset(email)
                        .execute();

                appModelData = new AppModelData();
                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(response.body());
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Unlike the methods that check their token, this one assumes a non-null token and prefixes it
     * directly.
     */
    public static AppModelData createCurrentUserInfoModel (String token) {

        Response<CurrentUserInfoModel> response = null;
        AppModelData appModelData = null;
        try {

            try {
                // With a null token, concat throws NullPointerException before the result exists.
                // Only IOException is caught, so the finally block discards the exception and the
                // method returns null.
                token = "Bearer ".concat(token);

                response = RBApp.getGlobal().getApi()
                        .getCurrentUserInfo(token)
                        .execute();

                appModelData = new AppModelData();
                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(response.body());
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * userToken is only tested for being present. The value actually sent comes from
     * PreferenceManager's stored token. The broad catch also covers failures inside toPostsModel
     * and the converter.
     */
    public static AppModelData createPostsData(String userToken, List<Integer> sportFilterIds, int pageNumber, int countTipsOnPage,
                                               boolean isTips, List<String> period, String searchRequest, List<Integer> bookmakerIds,
                                               List<Integer> statusIds, Integer userId) {

        // The body is untyped, so toPostsModel serializes it back to JSON and parses it as
        // PostsModel before conversion.
        Response<Object> response = null;   // ответ от сервера

        String bearerToken = null;
        if (userToken != null && !userToken.equals("")) {
            // For example, userToken "x" with stored token "abc" sends "Bearer abc". A null or
            // empty userToken leaves bearerToken null, and null is passed as the token argument.
            bearerToken = "Bearer ".concat(PreferenceManager.getInstance().getUserToken());
        }
        AppModelData appModelData = null;       // модель данных приложения
        try {

            try {

                // The eleven arguments are positional and must line up with getPosts1's
                // parameters. The fifth is passed as null on every call from here.
                response = RBApp.getGlobal().getApi()
                        .getPosts1(bearerToken, sportFilterIds, pageNumber, countTipsOnPage, null, isTips,
                                period, searchRequest, bookmakerIds, statusIds, userId).execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {   // успешный ответ от сервера
                    appModelData.setData(
                            ConverterModels.convertPostsModelToPostsData(
                                    toPostsModel(response.body()))
                    );

                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Converts an untyped response into PostsModel by a Gson round trip, so the JSON text can be
     * adjusted before the typed parse.
     */
    private static PostsModel toPostsModel (Object o) {

        Gson gson = new Gson();

        String json = gson.toJson(o);
        // This is a literal replacement, not a regex. It matches because Gson's default toJson
        // output is compact with no spaces. Every occurrence at any depth changes, so
        // "additional_block":[] becomes "additional_block":null, while a non-empty array is left
        // untouched.
        json = json.replace("\"additional_block\":[]", "\"additional_block\":null");

        return gson.fromJson(json, PostsModel.class);
    }


    /**
     * The passed token is only a presence check. A non-empty value sends the stored user token
     * with the Bearer prefix, and a null or empty one sends null.
     */
    public static AppModelData createDetailTipData (String token, Integer post_id) {

        if (token != null && !token.equals("")) {
            token = "Bearer ".concat(PreferenceManager.getInstance().getUserToken());
        } else {
            token = null;
        }

        Response<PostModel> response = null;    // ответ от сервера
        AppModelData appModelData = null;       // модель данных приложения

        try {
            try {
                // A successful PostModel is turned into detail data by ConverterModels. Converter
                // failures are caught by the broad catch below and leave an empty AppModelData.
                response = RBApp.getGlobal().getApi()
                        .getPost(token, post_id)
                        .execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {   // успешный ответ от сервера
                    appModelData.setData(
                            ConverterModels.convertPostModelToDetailTipData(response.body()));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Fetches the comments for one post using the same token rule as createDetailTipData. The last
     * three arguments of getComments are always null from here.
     */
    public static AppModelData createCommentsTipsData (String token, Integer post_id) {

        if (token != null && !token.equals("")) {
            token = "Bearer ".concat(PreferenceManager.getInstance().getUserToken());
        } else {
            token = null;
        }

        Response<CommentsModel> response = null;    // ответ от сервера
        AppModelData appModelData = null;    // по умолчанию в nullModel

        try {
            try {
                response = RBApp.getGlobal().getApi()
                        .getComments(token, post_id, null, null, null)
                        .execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {   // успешный ответ от сервера
                    appModelData.setData(ConverterModels.convertCommentsModelToCommentsData(response.body()));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                // Logs the exception's text under a fixed tag before printing the stack trace, so
                // the failure shows in logcat at error level as well.
                Log.e("kdf--e", e.toString());
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }



    /**
     * Sends the rating for one comment as a string, with the same token rule. A successful Likes
     * body is converted into likes data rather than stored raw.
     */
    public static AppModelData setCommentsRateData (String token, Integer comment_id, String rate) {

        if (token != null && !token.equals("")) {
            token = "Bearer ".concat(PreferenceManager.getInstance().getUserToken());
        } else {
            token = null;
        }

        Response<Likes> response = null;     // ответ от сервера
        AppModelData appModelData = null;    // по умолчанию в nullModel

        try {
            try {
                response = RBApp.getGlobal().getApi()
                        .setCommentsRate(token, comment_id, rate)
                        .execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {   // успешный ответ от сервера
                    appModelData.setData(ConverterModels.convertCommentsModelToCommentsLikesData(response.body()));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                Log.e("kdf--e", e.toString());
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * The server returns a list of bets for the post. ConverterModels maps the whole list in one
     * call, so an empty list still counts as a successful result.
     */
    public static AppModelData createBetData (String token, Integer postId) {

        if (token != null && !token.equals("")) {
            token = "Bearer ".concat(PreferenceManager.getInstance().getUserToken());
        } else {
            token = null;
        }

        Response<List<BetModel>> response = null;   // ответ от сервера
        AppModelData appModelData = null;        // по умолчанию в nullModel
        try {
            try {
                response = RBApp.getGlobal().getApi().getBets(token, postId).execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(ConverterModels.convertBetModelListToBetDataList(response.body()));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Uploads one file as a multipart part with a user token. A null token throws
     * NullPointerException at concat and yields null, as in createCurrentUserInfoModel.
     */
    public static AppModelData createUploadMediaModel (String token, File file) {

        Response<UploadMediaModel> response = null;
        AppModelData appModelData = null;
        try {

            try {
                token = "Bearer ".concat(token);

                RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
                // The form field is named "file" and carries only the file's own name, so
                // /sdcard/a/p.jpg is sent as p.jpg.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);

                response = RBApp.getGlobal().getApi()
                        .uploadMedia(token, body, null, null, null)
                        .execute();

                appModelData = new AppModelData();
                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(response.body());
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Requires a non-null token: it is prefixed without any check. subscribeType and targetId are
     * sent as given, and a successful body is converted into subscribe data.
     */
    public static AppModelData createUserSubscribeData(String token, String subscribeType, Integer targetId) {

        Response<UserSubscribeModel> response = null;   // ответ от сервера
        AppModelData appModelData = null;               // по умолчанию в nullModel

        try {
            try {
                token = "Bearer ".concat(token);

                response = RBApp.getGlobal().getApi()
                        .subscribe(token, subscribeType, targetId).execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {   // успешный ответ от сервера
                    appModelData.setData(ConverterModels.convertUserSubscribeModelToUserSubscribeData(response.body()));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Sends eighteen profile values as positional arguments. A change to updateUser's parameter
     * order must be mirrored here, because same-typed strings can swap without a compile error.
     */
    public static AppModelData createUpdatedUserModel (String token, String userName, String email, String firstName,
                                                       String lastName, String country, String city, String address,
                                                       String phone, String about, String gender, String dateOfBirth,
                                                       String password, String passwordConfirm, Integer currentUserId,
                                                       Socials socialLinks, List<Integer> notifications,
                                                       List<Integer> bookmakerId) {

        Response<UpdatedUserModel> response = null;
        AppModelData appModelData = null;
        try {

            try {
                token = "Bearer ".concat(token);

                response = RBApp.getGlobal().getApi()
                        .updateUser(token, userName, email, firstName, lastName, country, city, address, phone, about,
                                gender, dateOfBirth, password, passwordConfirm, currentUserId, socialLinks,
                                notifications, bookmakerId)
                        .execute();

                appModelData = new AppModelData();
                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(response.body());
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Sends the profile as one EditProfileData object together with a separate email. Errors are
     * handled like the other update call.
     */
    public static AppModelData createUpdatedUserModelJson (String token, String email, EditProfileData editProfileData) {

        Response<UpdatedUserModel> response = null;
        AppModelData appModelData = null;
        try {

            try {
                token = "Bearer ".concat(token);

                response = RBApp.getGlobal().getApi().updateUserJson(token, email, editProfileData).execute();

                appModelData = new AppModelData();
                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(response.body());
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Votes on the item identified by type and id. The token must be non-null because it is
     * prefixed without a check.
     */
    public static AppModelData createVoteData(String token, String type, Integer id) {

        Response<VoteModel> response = null;        // ответ от сервера
        AppModelData appModelData = null;        // по умолчанию в nullModel
        try {

            try {
                token = "Bearer ".concat(token);
                response = RBApp.getGlobal().getApi()
                        .voteForBet(token, type, id)
                        .execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {// успешный ответ от сервера
                    appModelData.setData(ConverterModels.convertVoteModelToVoteData(response.body()));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * The token check here sits inside the try, so an exception from PreferenceManager is printed
     * and the method returns null instead of propagating.
     */
    public static AppModelData createUserInfoData (String token, Integer userId) {

        Response<Object> response = null;
        AppModelData appModelData = null;

        try {
            try {

                if (token != null && !token.equals("")) {
                    token = "Bearer ".concat(PreferenceManager.getInstance().getUserToken());
                } else {
                    token = null;
                }

                response = RBApp.getGlobal().getApi().getUserInfoV2(token, userId).execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    // The untyped body is first reshaped by toUserInfoModel and then converted. A
                    // parse failure in either step is caught below and leaves an empty
                    // AppModelData.
                    appModelData.setData(ConverterModels.convertUserInfoModelToUserInfoData(toUserInfoModel(response.body())));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

             } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Serializes the untyped response to JSON, rewrites values that the typed model cannot take,
     * and parses the result as UserInfoModel.
     */
    private static UserInfoModel toUserInfoModel (Object o) {

        Gson gson = new Gson();

        String json = gson.toJson(o);

        // replaceAll treats its pattern as a regex, which is why the brackets are escaped. Each
        // key must be matched exactly with its quotes, so "first_comment":false is untouched. For
        // example, "place":false becomes "place":null, "label":[] becomes "label":null, and
        // "user_like":false becomes "user_like":0. True values are left as they are.
        String s = json.replaceAll("\"comment\":false", "\"comment\":null")
                        .replaceAll("\"label\":\\[\\]", "\"label\":null")
                        .replaceAll("\"place\":false", "\"place\":null")
                        .replaceAll("\"user_like\":false", "\"user_like\":0");

        return new Gson().fromJson(s, UserInfoModel.class);
    }


    /**
     * Needs no token. The list of sport types is converted as a whole, and an empty list still
     * counts as success.
     */
    public static AppModelData createSportTypesData() {

        Response<List<SportTypesModel>> response = null;    // ответ от сервера
        AppModelData appModelData = null;        // по умолчанию в nullModel
        try {
            try {
                response = RBApp.getGlobal().getApi()
                        .getActualSportTypes()
                        .execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {      // успешный ответ от сервера
                    appModelData.setData(ConverterModels.convertSportTypesModelListToSportTypesData(
                            response.body()));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Needs no arguments or token. Each SyveVo in the returned list is passed to ConverterModels
     * as one list.
     */
    public static AppModelData createSyveVo() {

        Response<List<SyveVo>> response = null;   // ответ от сервера
        AppModelData appModelData = null;                    // по умолчанию в nullModel
        try {
            try {

                response = RBApp.getGlobal().getApi()
                        .getSyveVo()
                        .execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {      // успешный ответ от сервера
                    appModelData.setData(ConverterModels.convertSyveVoListToSyveVoData(
                            response.body()));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Uses the same token rule as the other optional-token calls. Only IOException is caught here,
     * so converter or parse failures are discarded silently by the return in finally.
     */
    public static AppModelData createFollowedTipstersDataList (String token) {

        Response<List<TipstersModel>> response = null;      // ответ от сервера
        AppModelData appModelData = null;        // по умолчанию в nullModel
        try {

            try {

                if (token != null && !token.equals("")) {
                    token = "Bearer ".concat(PreferenceManager.getInstance().getUserToken());
                } else {
                    token = null;
                }

                response = RBApp.getGlobal().getApi()
                        .getFollowedTipsters(token).execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(ConverterModels.convertTipstersListToTipsterFollowedDataList(
                            response.body()));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Passes the token exactly as given, without the "Bearer " prefix that the other methods add.
     */
    public static AppModelData createBookmakersDataList (String token) {

        Response<List<Bookmaker>> response = null;
        AppModelData appModelData = null;
        try {

            try {

                response = RBApp.getGlobal().getApi().getBookmakersModel(token).execute();
                appModelData = new AppModelData();

                if (response.isSuccessful() && response.body() != null) {  // успешный ответ от сервера
                    appModelData.setData(ConverterModels.convertBookmakersListToBookmakerDataList(
                            response.body()));
                } else {
                    String error = response.errorBody().string();
                    JsonObject jsonError = new JsonParser().parse(error).getAsJsonObject();
                    appModelData.setErrorJson(jsonError);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            return appModelData;
        }
    }


    /**
     * Returns "Bearer abc" for "abc", and null for null or an empty string. This is the same rule
     * the optional-token methods apply inline.
     */
    public static String getBearerToken (String userToken) {

        if (userToken != null && !userToken.equals("")) {
            return "Bearer ".concat(userToken);
        }
        return null;
    }


    /**
     * Takes a raw Response so it can serve any call. The error body is read once and cannot be
     * read again afterwards.
     */
    public static JsonObject getResponseErrorBody (Response response) {
        JsonObject jsonError = null;
        try {
            // For a successful response errorBody() is null, so this throws NullPointerException.
            // The catch does not handle it, but the finally block returns null and discards it.
            String error = response.errorBody().string();
            jsonError = new JsonParser().parse(error).getAsJsonObject();
        } catch (IOException e) {
            e.printStackTrace();
            // This return is overridden by the return in finally, which yields the same null
            // because jsonError was never assigned.
            return null;
        } finally {
            return jsonError;
        }
    }
}
