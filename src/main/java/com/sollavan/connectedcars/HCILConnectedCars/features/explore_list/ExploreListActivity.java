/*
 * Shows a vertical scrolling explore list. onCreate injects dependencies, wires the RecyclerView
 * and back button, gets the view model, starts the list request in initScreen, and then registers
 * an observer on the view model's live data. The request callback is handed that same view model.
 * onResume logs a screen view with the configured variant code, or "Guest" when none is set, and
 * saved state is cleared so nothing is restored when the activity is recreated.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.explore_list;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorelist.ExploreApiCallback;
import app.explorelist.ExploreItem;
import app.explorelist.ExploreListAdapter;
import app.explorelist.ExploreListCallback;
import app.explorelist.ExploreListObserver;
import app.explorelist.ExploreListPresenter;
import app.explorelist.ExploreListViewModel;
import app.explorelist.FinishClickListener;
import app.network.di.AppConfig;
import app.util.AnalyticsTracker;
import app.util.SecureStorage;
import app.util.SessionUtils;

import timber.log.Timber;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.List;

import javax.inject.Inject;

public class ExploreListActivity extends BaseActivity implements ExploreListAdapter.ExploreHost {

  public static final int DEFAULT_CODE = 0;
  public ExploreListViewModel viewModel;
  public RecyclerView recyclerView;
  public LinearLayoutManager layoutManager;
  public RecyclerView.Adapter adapter;
  public List<ExploreItem> items;
  public ImageView backButton;
  @Inject
  public SharedPreferences sharedPrefs;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((HCILApplicatioin)getApplicationContext()).appComponents.inject(this);
    setContentView(R.layout.activity_explore_list);

    recyclerView = findViewById(R.id.recycler_explore_list);
    backButton = findViewById(R.id.image_back);
    recyclerView.setHasFixedSize(true);

    layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    viewModel = new ViewModelProvider(this).get(ExploreListViewModel.class);

    backButton.setOnClickListener(new FinishClickListener(this));
    // The request starts before the observer is attached. LiveData hands its latest value to an
    // observer once it becomes active, so a value set in between is not lost.
    initScreen();
    viewModel.exploreLiveData.observe(this, new ExploreListObserver(ExploreListActivity.this));

  }

  @Override
  public void onResume() {
    super.onResume();
    String variantCode = AppConfig.instance.deviceTypeForFirebase;
    Timber.i("Vehicle type %s", variantCode);
    // A null variant and an empty variant both fall through to the "Guest" branch.
    if (variantCode != null && !variantCode.isEmpty()) {
      AnalyticsTracker.logScreenView(
          ExploreListActivity.this,
          "Explore Acme",
          variantCode,
          this.getClass().getSimpleName()
      );
    } else {
      AnalyticsTracker.logScreenView(
          ExploreListActivity.this,
          "Explore Acme",
          "Guest",
          this.getClass().getSimpleName()
      );
    }
  }

  // Requests the explore list unless the device is offline
  private void initScreen() {
    ExploreListViewModel exploreViewModel = viewModel;
    // The customer id is stored encrypted in preferences and decrypted here; the same value is
    // passed as both the second and the third request argument.
    String customerId = SecureStorage.decrypt(this, SessionUtils.getCustomerId(sharedPrefs));
    ExploreListPresenter presenter = new ExploreListPresenter(this);
    ExploreApiCallback callback = new ExploreApiCallback(exploreViewModel, ExploreListActivity.this);
    // When offline, only a toast is shown: there is no progress indicator and no request, so the
    // list stays empty until initScreen runs again on a new onCreate.
    if (presenter.isOffline()) {
      presenter.showToast(presenter.getString(R.string.no_network_toast_message));
    } else {
      presenter.showProgress(R.string.loading);
      // The refresh token is decrypted through the presenter's own activity and prefs. enqueue
      // runs the call asynchronously, so initScreen returns before any result arrives.
      presenter.repository.getExploreList(
          SecureStorage.decrypt(presenter.activity, SessionUtils.getRefreshToken(presenter.prefs)),
          customerId,
          customerId)
          .enqueue(new ExploreListCallback(presenter, callback));
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
   super.onSaveInstanceState(outState);
   // Clearing after super discards everything super stored, including view state, so a recreated
   // activity starts fresh and requests the list again.
   outState.clear();
  }
}
