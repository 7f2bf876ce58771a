/*
 * Uploads a session-feedback form as multipart data, with an optional photo, as a WorkManager job,
 * and returns the server's status, mode, notification id and input id. doWork checks connectivity,
 * parses the JSON input with Gson and records notification_id and mode for createData. If a photo
 * path is given, doWork checks that the file exists and builds a photo part. It then runs
 * FilterImageHandler, which shrinks the photo, rotates it to match its EXIF orientation,
 * overwrites the file as JPEG and rebuilds the part. The inner handler reads mCurrentPhotoPath and
 * rewrites request and uploadingFilePart, so those fields must be set before start is called.
 * Finally the text fields from getNetworkRequest and the photo part go out in one blocking
 * Retrofit call.
 */
package com.dormetro.vussan.dormetro.offline.view.service.network_request_service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dormetro.vussan.dormetro.Interfaces.IRetrofit;
import com.dormetro.vussan.dormetro.restapi.respository.APIService;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SessionfeedbackWorker extends Worker {

    /**
     * Input-data key for the request JSON.
     */
    public static String NETWORK_REQUEST_STRING ="NETWORK_REQUEST_STRING";
    /**
     * Output-data key for the status string.
     */
    public static String KEY = "SessionfeedbackWorker_KEY";
    /**
     * Output key for the input id; reads use the literal "id", which has the same value.
     */
    public static String _ID = "id";

    /**
     * Absolute path of the photo; set only when a photo is attached, and read by
     * FilterImageHandler.start.
     */
    private String mCurrentPhotoPath;
    private MRequest.SessionFeedback2Request request;
    /**
     * Stays null when no photo path is given, and is passed to the call as-is.
     */
    private MultipartBody.Part uploadingFilePart;

    private int notification_id = -1;
    private String mode = "";

    public SessionfeedbackWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // This check runs before parsing, so a NO_INTERNET result from here carries mode "" and
        // nid -1.
        if(!isInternetConnected(getApplicationContext()))
            return Result.failure(createData("NO_INTERNET"));

        String requestString = getNetworkRequestString();
        if(requestString.equals("null"))
            return Result.failure(createData("UNKNOWN_SERVER_RESPONSE"));
        request = new Gson().fromJson(requestString, MRequest.SessionFeedback2Request.class);
        // Gson returns null for empty JSON, which is reported as UNKNOWN_SERVER_RESPONSE.
        if(request==null)
            return Result.failure(createData("UNKNOWN_SERVER_RESPONSE"));

        notification_id = request.getNotification_id();
        mode = request.getMode();

        // Both a null path and the text "null" mean no photo is attached.
        if(request.getUploadingFilePath() != null && !request.getUploadingFilePath().equals("null")){
            File file = new File(request.getUploadingFilePath());
            // A path that no longer points to a file fails the job with PHOTO_UNAVAILABLE before
            // any network call is made.
            if(!file.exists())
                return Result.failure(createData("PHOTO_UNAVAILABLE"));

            // This part is replaced inside FilterImageHandler.start, which builds a new one from
            // the rewritten file.
            uploadingFilePart = MultipartBody.Part.createFormData("photo", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            request.setUploadingFile(uploadingFilePart);
            mCurrentPhotoPath = file.getAbsolutePath();
            // start is a plain method call, not a thread, so the photo is rewritten before the
            // request is sent.
            FilterImageHandler filterImageHandler = new FilterImageHandler();
            filterImageHandler.start();
        }


        Retrofit retrofit = APIService.getRemoteInstance(getApplicationContext());
        IRetrofit.ISurvey iRetrofit = retrofit.create(IRetrofit.ISurvey.class);
        try {
            HashMap<String, RequestBody> networkRequest = getNetworkRequest(request);

            Call<MResponse.SessionFeedback2Response> call = iRetrofit.postSessionFeedback(
                    networkRequest, uploadingFilePart
            );

            Response<MResponse.SessionFeedback2Response> response = call.execute();
            MResponse.SessionFeedback2Response responseModel = response.body();

            // A non-2xx reply yields a null body and ends in the UNKNOWN_SERVER_RESPONSE failure
            // below.
            if(responseModel!=null && responseModel.getStatus() !=null)
                return Result.success(createData(responseModel.getStatus()));

        } catch (APIService.NetworkConnectionInterceptor.NoInternetConnectivityException e) {
            return Result.failure(createData("NO_INTERNET"));
        } catch (IOException e) {
            return Result.failure(createData("UNKNOWN_SERVER_RESPONSE"));
        }

        return Result.failure(createData("UNKNOWN_SERVER_RESPONSE"));
    }

    /**
     * Output keys: the status under KEY, "mode", the input id under _ID (default -1) and "nid".
     */
    private Data createData(String status) {
        return new Data.Builder()
                .putString(KEY, status)
                .putString("mode",mode)
                .putLong(_ID,getUploadDatabaseId())
                .putInt("nid",notification_id)
                .build();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; having no
     * active network counts as offline.
     */
    private boolean isInternetConnected(Context context){
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected())
            isConnected = true;
        return isConnected;
    }

    /**
     * Returns the text "null" when the input key is missing, and doWork checks for exactly that
     * text.
     */
    private String getNetworkRequestString(){
        String value = getInputData().getString(NETWORK_REQUEST_STRING);
        if(value != null)
            return value;
        else
            return "null";
    }

    private long getUploadDatabaseId(){
        return getInputData().getLong("id",-1);
    }


    /**
     * Turns each form field into a text/plain part keyed by the server's field name.
     * String.valueOf sends null values as the text "null". complete_participants and
     * parental_consent are passed without String.valueOf, so they are sent exactly as given. The
     * request's id is sent as chapter_id. The local notification_id and mode shadow the fields of
     * the same names and leave them untouched.
     */
    private HashMap<String, RequestBody> getNetworkRequest(MRequest.SessionFeedback2Request request){
        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody session_no = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getSession_no()));
        RequestBody date_faciliated = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getDate_faciliated()));
        RequestBody session_duration = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getSession_duration()));
        RequestBody attend_no = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getAttend_no()));
        RequestBody engagement_feedback = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getEngagement_feedback()));
        RequestBody content_feedback = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getContent_feedback()));
        RequestBody comments = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getComments()));
        RequestBody complete_p = RequestBody.create(MediaType.parse("text/plain"), request.getComplete_participants());
        RequestBody parental_consent = RequestBody.create(MediaType.parse("text/plain"), request.getParental_consent());
        RequestBody graduated = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getGraduated()));
        RequestBody topic = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getTopic()));
        RequestBody program_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getProgram_id()));
        RequestBody chapter_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getId()));
        RequestBody notification_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getNotification_id()));
        RequestBody session_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getSession_id()));
        RequestBody mode = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(request.getMode()));

        map.put("session_no",session_no);
        map.put("date_faciliated",date_faciliated);
        map.put("session_duration",session_duration);
        map.put("attend_no",attend_no);
        map.put("engagement_feedback",engagement_feedback);
        map.put("content_feedback",content_feedback);
        map.put("comments",comments);
        map.put("complete_participants",complete_p);
        map.put("parental_consent",parental_consent);
        map.put("graduated",graduated);
        map.put("topic",topic);
        map.put("program_id",program_id);
        map.put("chapter_id",chapter_id);
        map.put("notification_id",notification_id);
        map.put("session_id",session_id);
        map.put("mode",mode);

        return map;
    }

    /**
     * Rewrites the attached photo in place as a smaller, upright JPEG and swaps the request's
     * photo part for one built from the result.
     */
    private class FilterImageHandler {
        boolean orientation_failed = false;
        boolean success = true;
        Bitmap oriented_bitmap = null;

        /**
         * reduceAndMaintainOrientation returns the same path it was given, so the new part points
         * at the original file name, now holding the rewritten image, or the untouched image if
         * decoding failed.
         */
        private void start() {
            File file = new File(mCurrentPhotoPath);
            File oriented_file = reduceAndMaintainOrientation(file);

            uploadingFilePart = MultipartBody.Part.createFormData("photo", oriented_file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), oriented_file));
            request.setUploadingFile(uploadingFilePart);
        }

        /**
         * Reads the EXIF orientation and measures the image without decoding it. It then decodes a
         * downsampled bitmap, rotates it upright and writes it back over the original file at JPEG
         * quality 80.
         */
        private File reduceAndMaintainOrientation(File filePath){
            ExifInterface ei = null;
            try {
                ei = new ExifInterface(filePath.getAbsolutePath());
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // This pass only fills outWidth and outHeight; no bitmap is allocated.
                options.inJustDecodeBounds = true;
                options.inSampleSize = 6;

                FileInputStream in = new FileInputStream(filePath);
                BitmapFactory.decodeStream(in, null, options);
                in.close();
                // Double the sample size while the halved image stays at least 75px in both dimensions
                int scale = 1;
                // Example: for a 4000x3000 photo the scale goes 2, 4, 8, 16 and then 32, where
                // 4000/32/2 = 62 is below 75 and the loop stops, so the decode yields about
                // 125x93.
                while ((options.outWidth / scale / 2 >= 75) && (options.outHeight / scale / 2 >= 75)) {
                    scale *= 2;
                }

                BitmapFactory.Options options2 = new BitmapFactory.Options();
                // scale is always a power of two, so the decoder applies it exactly.
                options2.inSampleSize = scale;

                in = new FileInputStream(filePath);
                Bitmap b = BitmapFactory.decodeStream(in, null, options2);
                in.close();
                // A photo the decoder cannot read is left as it is and uploaded unchanged.
                if(b == null)
                    return filePath;
                // The JPEG written below carries no EXIF, so the tag's turn is applied to the pixels.
                b = rotateImage(b, orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);

                // createNewFile does nothing when the file exists, and the stream below truncates
                // it, so the original photo is overwritten.
                filePath.createNewFile();
                FileOutputStream fos = new FileOutputStream(filePath);
                if(b != null) {
                    b.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                }
                fos.close();
            } catch (FileNotFoundException e) {
                // Errors are only printed; the path is still returned and the upload goes ahead
                // with whatever the file then holds.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return filePath;
        }

        /**
         * Decodes the file at full size and rotates it for the 90, 180 and 270 tags. Any other
         * orientation value, such as a flip, returns the decoded bitmap without rotation.
         */
        private Bitmap getCorrectOrientation(String filePath) throws IOException {
            Bitmap bitmap = null;
            ExifInterface ei = new ExifInterface(filePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            bitmap = BitmapFactory.decodeFile(filePath);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap, 270);
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    bitmap = rotateImage(bitmap, 0);
                    break;
            }
            return bitmap;
        }

        /**
         * Builds a filtered copy rotated about the origin; for 90 and 270 the result's width and
         * height are swapped relative to the source.
         */
        private Bitmap rotateImage(Bitmap source, int angle) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                    matrix, true);
        }
    }

}
