/*
 * Gives the UI a LiveData list of CustomerLastLogin rows plus write actions, all backed by one
 * CustomerLastLoginRepository created for each view model.
 */
package app.splash;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.local.CustomerLastLogin;
import app.data.local.CustomerLastLoginRepository;

import java.util.List;

public class RecordViewModel extends androidx.lifecycle.AndroidViewModel {
    public final CustomerLastLoginRepository repository;
    public final LiveData<List<CustomerLastLogin>> items;

    public RecordViewModel(Application app)   {
        super(app);
        repository = new CustomerLastLoginRepository(app);
        // items is the repository's own logins LiveData, so observers see changes made through its
        // dao.
        items = repository.logins;
    }

    public void insertRecord(CustomerLastLogin item) { new CustomerLastLoginRepository.InsertLoginTask(repository.dao).execute(new CustomerLastLogin[]{item}); }

    /**
     * Runs the repository's delete-all task, which clears every stored login.
     */
    public void loadAll() { new CustomerLastLoginRepository.DeleteAllLoginsTask(repository.dao).execute(new Void[0]); }

}
