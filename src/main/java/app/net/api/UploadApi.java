/*
 * Uploads one file in a multipart POST. The token is its own part, and the file part carries its
 * own name.
 */
package app.net.api;

import live.arca.android.model.api.UploadResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {
    @Multipart
    @POST("/api/app/upload")
    j0.a.d<UploadResponse> upload(@Part("token") RequestBody token, @Part MultipartBody.Part file);
}
