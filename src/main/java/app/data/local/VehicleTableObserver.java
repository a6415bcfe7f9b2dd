package app.data.local;

import java.util.Set;

public class VehicleTableObserver extends c0.u.e.c {
    public final VehicleLiveData liveData;

    public VehicleTableObserver(VehicleLiveData liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    @Override
    public void a(Set<String> tables) {
        liveData.b();
    }
}
