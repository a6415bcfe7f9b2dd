/*
 * Gives UI code a VehicleRepository that lives as long as the view model, and queues vehicle
 * inserts on a background AsyncTask.
 */
package app.data.local;

import android.app.Application;

public class VehicleViewModel2 extends androidx.lifecycle.AndroidViewModel {

    public final VehicleRepository repository;

    public VehicleViewModel2(Application application) {
        super(application);
        repository = new VehicleRepository(application);
    }

    public void insert(Vehicle contact){
        // Each call creates a new task because an AsyncTask instance can execute only once.
        new VehicleRepository.InsertTask(repository.dao).execute(contact);
    }



}
