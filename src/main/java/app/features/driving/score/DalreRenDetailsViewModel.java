package app.features.driving.score;

import androidx.lifecycle.ViewModel;

/**
 * View model of the driving-score details; the app component injects nothing into it.
 */
public class DalreRenDetailsViewModel extends ViewModel {
}
