package app.dealer.viewmodel

import androidx.lifecycle.ViewModel

/**
 * View model of the nearby-dealers screen; the screen keeps its state itself.
 */
class DealerViewModel : ViewModel()
