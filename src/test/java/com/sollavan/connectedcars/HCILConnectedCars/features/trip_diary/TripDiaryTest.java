/*
 * Robolectric tests drive the trip diary screens end to end and check both the screen texts and
 * what BackendServer recorded. setUp logs in through AppHarness, taps the side menu's "Trip Diary"
 * row and leaves each test on the diary list. The Gallery provider stands in for the media store
 * with two photo ids, each backed by a small JPEG stream, and feeds the image picker. The
 * QueuedWork shadow records each work intent enqueued with the job scheduler, by job id, so
 * runQueued can later hand those intents to the upload services by hand. Helpers such as
 * createDiary chain the screens in the order the app requires.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ShareTripJsBridge;

import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.service.ImageUploadService;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.service.RetryImageUploadService;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelDetailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelAddPhotosActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelTripHistoryListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trip diary as the seeded customer reaches it: login, then "Trip Diary" in the dashboard's side menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TripDiaryTest.QueuedWork.class)
public class TripDiaryTest {
    /**
     * Created fresh in setUp and stopped in tearDown; its current field is the activity every
     * helper reads and acts on.
     */
    private AppHarness app;

    /** The system's job scheduler, keeping the work queued with each job as a device hands it to the job's service. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class QueuedWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Job id to the intents enqueued under it, in enqueue order; static because Robolectric
         * creates the shadow instance, so setUp clears it to keep one test's queued work out of
         * the next.
         */
        static final Map<Integer, List<Intent>> work = new HashMap<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            // The intent is recorded before the stock shadow runs, so the job still counts as
            // scheduled while its work stays available for runQueued.
            work.computeIfAbsent(job.getId(), id -> new ArrayList<>()).add(item.getIntent());
            return super.enqueue(job, item);
        }

        /**
         * Takes the intents out so they run only once; an id with nothing queued gives an empty
         * list instead of null, so callers can loop, or just discard the work, without a check.
         */
        static List<Intent> remove(int jobId) {
            List<Intent> queued = work.remove(jobId);
            return queued == null ? new ArrayList<>() : queued;
        }
    }

    /** The phone's photo gallery: the media store's images, two photos taken on the trip. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Any query, whatever its uri, projection, selection or sort order, gets the same two ids,
         * in the order 2 then 1.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            cursor.addRow(new Object[]{2L});
            cursor.addRow(new Object[]{1L});
            return cursor;
        }
        /**
         * Read-only: every uri reports a JPEG type, insert returns null and delete and update
         * change zero rows.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        app = new AppHarness();
        QueuedWork.work.clear();
        // Registering under the media store authority routes the app's resolver queries on image
        // uris to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The 40 by 30 bitmap is encoded once at JPEG quality 90; both photo uris serve these same
        // bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // For ids 1 and 2 the uri EXTERNAL_CONTENT_URI/1 or /2 returns a new stream over the bytes
        // on every open, so thumbnails, copies and uploads can each read the whole image.
        for (long id = 1; id <= 2; id++)
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id), () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // Granted before login so the picker can read the gallery without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        app.login();
        app.idle(1500);
        // Each menu position is bound into a newly created holder, so the search does not depend
        // on which rows the list has laid out; only the first row titled "Trip Diary" is clicked.
        RecyclerView menu = app.current.findViewById(R.id.recyclerViewMenu);
        RecyclerView.Adapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(menu, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if ("Trip Diary".equals(((TextView) row.itemView.findViewById(R.id.text_menu_title)).getText().toString())) {
                row.itemView.findViewById(R.id.layout_item_menu).performClick();
                break;
            }
        }
        // If no row matched, nothing was clicked and this assertion fails setUp instead of a later
        // test.
        assertTrue(app.follow());
        app.idle(1500);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private RecyclerView diaries() {
        // Runs a frame first so the list shows the latest loaded data before it is read.
        app.frame();
        return app.current.findViewById(R.id.recyclerViewZalveRelList);
    }

    /** The row at this position of a list on the screen, scrolled into view. */
    private View row(RecyclerView list, int position) {
        // Scrolling and then framing makes the layout manager create the row; findViewByPosition
        // returns null for a position that is not laid out.
        list.scrollToPosition(position);
        app.frame();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a view of the diary row at this position. */
    private void tapRow(int position, int id) {
        row(diaries(), position).findViewById(id).performClick();
        app.idle(1500);
    }

    /** Answers the date dialog shown with this day (month from 1). */
    private void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so pickDate(2025, 3, 3) sets month index 2, which is
        // March.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle(300);
    }

    /** On a screen that opened the image picker: ticks the gallery's photos in it, taps done, returns to the screen. */
    private void pickPhotos(int count) {
        Activity screen = app.current;
        // The screen must have started the picker for a result; its intent is reused both to open
        // the picker and to deliver the result back.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = app.open(pick);
        RecyclerView grid = picker.findViewById(R.id.recycler_images);
        app.frame();
        // Taps grid rows 0 to count - 1, so pickPhotos(1) ticks only the first photo the grid
        // shows.
        for (int i = 0; i < count; i++) row(grid, i).performClick();
        app.click(R.id.ic_done);
        assertTrue(picker.isFinishing());
        // Hands the picker's own result code and data to the screen as if the system returned
        // them.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Opening the picker moved the harness onto it, so the current activity is set back to the
        // screen that asked.
        app.current = screen;
        app.idle(500);
    }

    /**
     * From the diary list: names a new diary, filters the trips to 3-4 March 2025, ticks both,
     * adds the gallery's two photos and saves; ends on the success dialog. Returns the diary the
     * backend keeps.
     */
    private JsonObject createDiary(String title) {
        nameNewDiary(title);
        assertTrue(app.follow());
        app.idle(1500);
        app.click(R.id.layoutFilterByDate);
        // The date filter asks for each end of the range in turn: 3 March first, then 4 March.
        pickDate(2025, 3, 3);
        pickDate(2025, 3, 4);
        app.idle(1500);
        RecyclerView trips = app.current.findViewById(R.id.recyclerViewTripHistoryInDiary);
        app.frame();
        // Exactly two trips fall in the range, and both are ticked below.
        assertEquals(2, trips.getAdapter().getItemCount());
        row(trips, 0).findViewById(R.id.checkBoxTripSelect).performClick();
        row(trips, 1).findViewById(R.id.checkBoxTripSelect).performClick();
        app.click(R.id.txtContinue);
        assertTrue(app.follow());
        app.idle(500);
        assertTrue(app.texts().contains(title));
        app.click(R.id.layoutAddPhotoFirstTime);
        pickPhotos(2);
        assertEquals(2, ((RecyclerView) app.current.findViewById(R.id.recyclerPics)).getAdapter().getItemCount());
        app.click(R.id.buttonZalveRelCreateConfirm);
        app.idle(1500);
        List<JsonObject> diaries = BackendServer.list("tripDiaries");
        // The last diary the backend lists is taken as the one just saved.
        return diaries.get(diaries.size() - 1);
    }

    /** Touches the "diary created" dialog near its foot, which brings the user back to the (reloaded) diary list. */
    private void backToList() {
        View created = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHarness.texts(created).contains(app.current.getString(R.string.trip_diary_created)));
        // A single ACTION_DOWN at the horizontal middle, 10 pixels above the dialog's bottom edge;
        // no ACTION_UP is sent.
        created.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, created.getWidth() / 2, created.getHeight() - 10, 0));
        assertTrue(app.follow());
        app.idle(1500);
    }

    /** Runs the work the app queued under this job id, as the system's job scheduler does. */
    private void runQueued(int jobId) {
        // Job 17 goes to ImageUploadService and any other id to RetryImageUploadService; each
        // intent is passed to a freshly created service's onHandleWork on the test thread, then
        // the main looper is idled so the screens react.
        for (Intent work : QueuedWork.remove(jobId)) {
            if (jobId == 17) Robolectric.buildService(ImageUploadService.class).create().get().onHandleWork(work);
            else Robolectric.buildService(RetryImageUploadService.class).create().get().onHandleWork(work);
        }
        app.idle(1500);
    }

    @Test
    public void createsADiaryFromTripsInADateRangeWithTwoPhotos() {
        JsonObject created = createDiary("Okhla return");
        assertTrue(BackendServer.requests().contains("GET /bos/completedTripHistory"));
        assertEquals("Okhla return", created.get("tripName").getAsString());
        // The backend keeps the trip ids in the order T9002 then T9001.
        assertEquals("[\"T9002\",\"T9001\"]", created.get("trips").toString());
        // Both picked photos are copied to the diary's folder on the phone until they are
        // uploaded.
        assertEquals(2, waitingPhotos(created).length);
        // its trips of 0:35 and 0:40 with scores 84 and 71
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("1 hour", "77.5")));
        // Saving queued the photo upload as job 17, addressed to ImageUploadService.
        assertEquals(ImageUploadService.class.getName(), QueuedWork.work.get(17).get(0).getComponent().getClassName());
        backToList();
        // The reloaded list holds the seeded diary at position 0 and the new one at position 1.
        assertEquals(2, diaries().getAdapter().getItemCount());
        assertEquals("Okhla return", ((TextView) row(diaries(), 1).findViewById(R.id.textViewTripName)).getText().toString());
    }

    @Test
    public void uploadsTheNewDiarysPhotosInTheBackground() {
        JsonObject created = createDiary("Okhla return");
        runQueued(17);
        // Index 1 because the seeded diary stays first in the backend's list.
        JsonObject kept = BackendServer.list("tripDiaries").get(1);
        assertEquals(2, kept.getAsJsonArray("images").size());
        // Once uploaded, the copies on the phone are gone.
        assertEquals(0, waitingPhotos(created).length);
    }

    @Test
    public void viewsADiaryWithItsPhotosFullScreenAndSharesIt() throws InterruptedException {
        createDiary("Okhla return");
        runQueued(17);
        backToList();
        tapRow(1, R.id.imageViewTripPhoto);
        assertTrue(app.follow());
        app.idle(1500);
        assertEquals(ZalveRelDetailActivity.class, app.current.getClass());
        assertTrue(app.texts().containsAll(List.of("Okhla return", "28.8 km", "1 hour", "77.5", "Lodhi Road, New Delhi", "2 of 2 images uploaded")));
        // the still map image comes from the map-services setting's host (Glide loads it on its own threads)
        ImageView map = app.current.findViewById(R.id.imageViewMapSnapshot);
        String still = "GET /advancedmaps/v1/YOUR_GALVIVIO_KEY/still_image";
        // Polls for up to 5000 ms in 100 ms steps, at most 50 rounds, until the still image
        // request has reached the backend and the view has a drawable; the sleep gives Glide's
        // threads real time while idle advances the main looper.
        for (int waited = 0; waited < 5000 && (!BackendServer.requests().contains(still) || map.getDrawable() == null); waited += 100) {
            app.idle(100);
            Thread.sleep(90);
        }
        assertTrue(BackendServer.requests().contains(still));
        assertNotNull(map.getDrawable());
        RecyclerView photos = app.current.findViewById(R.id.recyclerViewZalveRelPhotos);
        app.frame();
        // Tapping the second photo opens the full-screen dialog, which still pages through both
        // photos.
        row(photos, 1).performClick();
        app.idle(500);
        DialogFragment full = (DialogFragment) ((FragmentActivity) app.current).getSupportFragmentManager().findFragmentByTag("fullImageDialog");
        assertEquals(2, ((RecyclerView) full.getDialog().findViewById(R.id.recyclerViewFullImage)).getAdapter().getItemCount());
        full.dismiss();
        app.idle(300);
        app.click(R.id.textViewShareTrip);
        app.idle(1000);
        // Sharing starts a chooser whose wrapped intent is an ACTION_SEND carrying the diary's
        // share link as text.
        Intent chooser = shadowOf(app.current).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/share/diary/"));
        // Tapping the map snapshot opens a web page that loads the diary's map.
        app.click(R.id.imageViewMapSnapshot);
        assertTrue(app.follow());
        WebView page = app.current.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/map/zalverel/"));
        ((ShareTripJsBridge) shadowOf(page).getJavascriptInterface("Android")).shareTrip(); // the map page's own share
        app.idle(1000);
        // The page's share, like the share button, ends in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app.current).getNextStartedActivity().getAction());
    }

    @Test
    public void retriesAPhotoNotUploadedYet() {
        createDiary("Okhla return");
        // Dropping the queued job 17 work leaves both photos waiting, so the detail screen counts
        // 0 of 2.
        QueuedWork.remove(17);
        backToList();
        tapRow(1, R.id.imageViewTripPhoto);
        assertTrue(app.follow());
        app.idle(1500);
        assertTrue(app.texts().contains("0 of 2 images uploaded"));
        RecyclerView photos = app.current.findViewById(R.id.recyclerViewZalveRelPhotos);
        app.frame();
        // Refreshing the first photo queues its upload as job 18, which runQueued gives to
        // RetryImageUploadService.
        row(photos, 0).findViewById(R.id.imageViewRefresh).performClick();
        runQueued(18);
        // Only the retried photo reaches the backend; the other is still waiting.
        assertEquals(1, BackendServer.list("tripDiaries").get(1).getAsJsonArray("images").size());
        assertTrue(app.texts().contains("1 of 2 images uploaded"));
    }

    @Test
    public void editsADiarysNameAndPhotos() {
        JsonObject created = createDiary("Okhla return");
        runQueued(17);
        backToList();
        tapRow(1, R.id.imageViewEditZalveRel);
        assertTrue(app.follow());
        app.idle(1500);
        RecyclerView photos = app.current.findViewById(R.id.recyclerViewEditZalveRelPhotos);
        app.frame();
        assertEquals(2, photos.getAdapter().getItemCount());
        // Of the two uploaded photos one is deleted and one new photo is picked, so the count
        // stays at two.
        row(photos, 0).findViewById(R.id.imageDelete).performClick();
        app.click(R.id.textViewEditZalveRelAddPhotos);
        pickPhotos(1);
        app.type(R.id.editTextInputZalveRelName, "Okhla and back");
        app.click(R.id.textViewEditZalveRelSave);
        app.idle(1500);
        JsonObject kept = BackendServer.list("tripDiaries").get(1);
        assertEquals("Okhla and back", kept.get("tripName").getAsString());
        // Right after saving, the backend keeps only the remaining uploaded photo; the new one
        // waits on the phone.
        assertEquals(1, kept.getAsJsonArray("images").size());
        assertEquals(1, waitingPhotos(created).length);
        // Saving the edit queued the new photo as job 17, and running it brings the backend back
        // to two images.
        runQueued(17);
        assertEquals(2, BackendServer.list("tripDiaries").get(1).getAsJsonArray("images").size());
    }

    /** Types a diary name in the new-diary dialog and taps Continue. */
    private void nameNewDiary(String title) {
        app.click(R.id.imageViewCreateZalveRel);
        // The new-diary name prompt is the latest dialog shown after tapping the create icon.
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editTextTripName)).setText(title);
        name.findViewById(R.id.textViewContinue).performClick();
        app.idle(300);
    }

    /** Whether the app started this screen since last asked. */
    private boolean started(Class<?> screen) {
        // Drains the started-activity queue of the current screen, skipping intents without a
        // component, and stops at the first match, leaving any later intents queued.
        for (Intent next; (next = shadowOf(app.current).getNextStartedActivity()) != null; )
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return true;
        return false;
    }

    @Test
    public void aDiaryNeedsAName() {
        // Two spaces count as no name: a toast is shown, the dialog stays open and no trip list is
        // started.
        nameNewDiary("  ");
        assertEquals("Please enter a trip name", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(started(ZalveRelTripHistoryListActivity.class));
    }

    @Test
    public void continuingWithoutATickedTripIsRefused() {
        nameNewDiary("Okhla return");
        assertTrue(app.follow());
        app.idle(1500);
        // Continue is tapped on the trip list before any trip is ticked.
        app.click(R.id.txtContinue);
        assertEquals(app.current.getString(R.string.error_no_trips_selected), ShadowToast.getTextOfLatestToast());
        assertFalse(started(ZalveRelAddPhotosActivity.class));
    }

    /** The diary's photos kept on the phone until they are uploaded. */
    private static File[] waitingPhotos(JsonObject diary) {
        // The folder is the app's external files path "hcil/C1001/" plus the diary's zalveRelId.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("hcil/C1001/" + diary.get("zalveRelId").getAsString());
        File[] files = dir.listFiles();
        // listFiles returns null when the folder does not exist, which is counted as zero waiting
        // photos.
        return files == null ? new File[0] : files;
    }

    @Test
    public void listShowsTheCarsDiariesAndDeletesOne() {
        assertEquals(ZalveRelActivity.class, app.current.getClass());
        // The seeded diary "Office week" is at row 0 when the list opens.
        assertTrue(app.texts().contains("Office week"));
        tapRow(0, R.id.imageViewDeleteZalveRel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle(1500);
        assertTrue(BackendServer.list("tripDiaries").isEmpty());
        // With the only diary deleted, the backend list is empty and the list shows its empty
        // placeholder.
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.imageViewNoZalveRelPlaceHolder).getVisibility());
    }
}
