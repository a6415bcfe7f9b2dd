/*
 * Save handler for the geofence screen. It reads the radius, name, location, schedule and mode
 * from the activity, builds a RequestSpeedAlertPojo holding one GeoFence, and sends it. Dongle
 * devices go through the activity's view model, and the result is observed by SaveResultObserver
 * or ContributorObserver. Other devices are sent directly through connectedCarsApi with a Retrofit
 * callback. For "update", the activity's existing geoFence object is edited in place and wrapped
 * in a new VehicleControl; "create" builds a new fence from its parts. A mode of "both" sends the
 * exclusion fence first and passes the model to SpeedAlertSaveCallback.
 */
package app.alerts.geofence;

import android.view.View;
import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.RequestSpeedAlertPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Configuration;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Coordinate;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Duration;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.GeoFence;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.GeoFenceSetup;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.GpsDetails;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Radius;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Schedule;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.TimeSetting;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Type;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.VehicleControl;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

import app.util2.AppUtils;
import app.util.SecureStorage;
import app.util.SessionUtils;

import java.util.ArrayList;

public final class SaveGeofenceClickListener implements View.OnClickListener {
    public final NewAlertGeofenceActivity activity;

    @Override
    public final void onClick(View view) {
          NewAlertGeofenceActivity this_ = this.activity;
        // deviceType is compared case-insensitively, so "dongle" or "DONGLE" also takes this
        // branch.
        if (this_.deviceType.equalsIgnoreCase("Dongle")) {
            // A fresh request model is built on every click.
            RequestSpeedAlertPojo model = new RequestSpeedAlertPojo();
            String radius = this_.speedThresholdText.getText().toString();
            // radiusVal is always in kilometres, matching the "km" unit given to Radius on create.
            double radiusVal = 0.0;
            // Radius text is read as kilometres when it contains "km", otherwise as metres. For
            // example "500m" becomes 0.5 and "2km" becomes 2.0. Text with no number, such as "",
            // shows a toast and nothing is saved.
            try {
                if (radius.contains("km")) {
                    radiusVal = Double.parseDouble(radius.replace("km", ""));
                } else {
                    radius = radius.replace("m", "");
                    radiusVal = Double.parseDouble(radius) / 1000.0;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(this_.getApplicationContext(), "Please enter a valid radius", Toast.LENGTH_SHORT).show();
                return;
            }
            String nickName = this_.nameEditText.getText().toString();
            // Update puts this_.geoFence itself into the list, so the setters below change the
            // activity's own fence object, not a copy. Besides the position, name, radius and
            // days, they set the duration to the fixed strings "2359" and "0000" rather than the
            // picked times.
            if (this_.operationType.equals("update")) {
                VehicleControl vehicleControl = new VehicleControl();
                ArrayList geoFences = new ArrayList();
                model.setVehicleControl(vehicleControl);
                geoFences.add(this_.geoFence);
                vehicleControl.setGeoFences(geoFences);
                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getGeoFenceSetup().getGpsDetails().getCoordinate().setLatitude(this_.latitude);
                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getGeoFenceSetup().getGpsDetails().getCoordinate().setLongitude(this_.longitude);
                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getGeoFenceSetup().getGpsDetails().getCoordinate().setDestLat(this_.latitude);
                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getGeoFenceSetup().getGpsDetails().getCoordinate().setDestLon(this_.longitude);
                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().setNickName(nickName);
                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getGeoFenceSetup().getRadius().setValue(radiusVal);
                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getSchedule().getTimeSetting().setActiveDays(this_.selectedWeekdays);
                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getSchedule().getTimeSetting().getDuration().setStartTime("2359");
                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getSchedule().getTimeSetting().getDuration().setEndTime("0000");
            } else if (this_.operationType.equals("create")) {
                // The same latitude and longitude are passed twice, unlike the four-argument form
                // used for other device types.
                Coordinate coordinate = new Coordinate("wgs84", "mas", this_.latitude, this_.longitude, this_.latitude, this_.longitude);
                // The fence starts as an exclusion circle with its radius in km. Its mode is
                // switched to inclusion just before the request is sent.
                Type type = new Type("exclusion", "circle");
                Radius radius0 = new Radius("km", radiusVal);
                GpsDetails gpsDetails = new GpsDetails(coordinate);
                GeoFenceSetup geoFenceSetup = new GeoFenceSetup(type, radius0, gpsDetails);
                String startTimeSt = this_.to24HourFormat(this_.startTime);
                String endTimeSt = this_.to24HourFormat(this_.endTime);
                Duration duration = new Duration(startTimeSt, endTimeSt);
                // A dongle geofence is active on every day of the week
                this_.selectedWeekdays.clear();
                this_.selectedWeekdays.add("mon");
                this_.selectedWeekdays.add("tue");
                this_.selectedWeekdays.add("wed");
                this_.selectedWeekdays.add("thu");
                this_.selectedWeekdays.add("fri");
                this_.selectedWeekdays.add("sat");
                this_.selectedWeekdays.add("sun");
                TimeSetting timeSetting = new TimeSetting(duration, this_.selectedWeekdays);
                Schedule schedule = new Schedule("always", timeSetting, "2020-12-23T12:50:00+00:00");
                Configuration configuration = new Configuration(nickName, "active", geoFenceSetup, schedule);
                ArrayList geoFences0 = new ArrayList();
                geoFences0.add(new GeoFence(configuration));
                VehicleControl vehicleControl0 = new VehicleControl();
                vehicleControl0.setGeoFences(geoFences0);
                model.setVehicleControl(vehicleControl0);
            }
            // The operation type is set on the model for both branches. Any value other than
            // "create" takes the update path below.
            model.setOperationType(this_.operationType);
            this_.showProgress("Loading...");
            // A new fence has its id set to null and its mode set to inclusion before it is sent.
            if (this_.operationType.equals("create")) {
                ((GeoFence) AppUtils.getGeoFence(model, 0)).setId(null);
                ((GeoFence) model.getVehicleControl().getGeoFences().get(0)).getConfiguration().getGeoFenceSetup().getType().setMode("inclusion");
                // Each click attaches a new observer, tied to this activity's lifecycle, to the
                // value the view model returns. SaveResultObserver closes the screen when a value
                // arrives.
                this_.alertSettingViewModel.createUpdateDeleteGefenceAlertSetting(this_.primaryCustomerId, this_.vinNumber, this_.productOwnId, this_.operationType, this_, model, this_.deviceType).observe(this_, new SaveResultObserver(this_));
            } else {
                ((GeoFence) AppUtils.getGeoFence(model, 0)).getConfiguration().getGeoFenceSetup().getType().setMode(this_.getGeofenceMode());

                // Updates take the mode picked on screen from getGeofenceMode and report to
                // ContributorObserver instead.
                this_.alertSettingViewModel.createUpdateDeleteGefenceAlertSetting(this_.primaryCustomerId, this_.vinNumber, this_.productOwnId, this_.operationType, this_, model, this_.deviceType).observe(this_, new ContributorObserver(this_));
            }
        } else if (this_.nameEditText.getText().toString().trim().length() <= 0) {
            Toast.makeText(this_.getApplicationContext(), this_.getString(R.string.enter_geofence_name), Toast.LENGTH_SHORT).show();
        } else {
            // At least one mode checkbox must be ticked before anything is built.
            if (this_.inclusionCheckBox.isChecked() || this_.exclusionCheckBox.isChecked()) {
                RequestSpeedAlertPojo model = new RequestSpeedAlertPojo();
                String radius = this_.speedThresholdText.getText().toString();
                double radiusVal = 0.0;

                // A bad radius is caught here, and the save stops with a toast before any
                // request is sent.
                try {
                    if (radius.contains("km")) {
                        radiusVal = Double.parseDouble(radius.replace("km", ""));
                    } else {
                        radius = radius.replace("m", "");
                        radiusVal = Double.parseDouble(radius) / 1000.0;
                    }

                    // Unlike the dongle path, the whole model build sits inside the try, so the
                    // name is read only after the radius parses.
                    String nickName = this_.nameEditText.getText().toString();
                    // Update edits the activity's existing fence object in place. It sets the
                    // position, the name and the radius in km. It sets the active days and times
                    // only when the schedule has a time setting, and finally marks the fence
                    // active.
                    if (this_.operationType.equals("update")) {
                        timber.log.Timber.i("Geofence : Update Called");
                        VehicleControl vehicleControl = new VehicleControl();
                        ArrayList geoFences = new ArrayList();
                        model.setVehicleControl(vehicleControl);
                        GeoFence geoFence = this_.geoFence;
                        if (geoFence != null) {
                            geoFences.add(geoFence);
                            vehicleControl.setGeoFences(geoFences);
                        }
                        ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getGeoFenceSetup().getGpsDetails().getCoordinate().setLatitude(this_.latitude);
                        ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getGeoFenceSetup().getGpsDetails().getCoordinate().setLongitude(this_.longitude);
                        ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().setNickName(nickName);
                        ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getGeoFenceSetup().getRadius().setValue(radiusVal);
                        // A null day list is replaced on the activity with a new empty list, so
                        // the request carries no active days rather than null.
                        if (this_.selectedWeekdays != null) {
                            if (((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getSchedule().getTimeSetting() != null) {
                                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getSchedule().getTimeSetting().setActiveDays(this_.selectedWeekdays);
                            }
                        } else {
                            this_.selectedWeekdays = new ArrayList();
                            if (((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getSchedule().getTimeSetting() != null) {
                                ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getSchedule().getTimeSetting().setActiveDays(this_.selectedWeekdays);
                            }
                        }
                        // Start and end times are written only when a time setting exists.
                        if (((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getSchedule().getTimeSetting() != null) {
                            ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getSchedule().getTimeSetting().getDuration().setStartTime(this_.to24HourFormat(this_.startTime));
                            ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().getSchedule().getTimeSetting().getDuration().setEndTime(this_.to24HourFormat(this_.endTime));
                        }

                        ((GeoFence) vehicleControl.getGeoFences().get(0)).getConfiguration().setActivationSetup("active");
                    } else if (this_.operationType.equals("create")) {
                        // Here the coordinate is built with only one latitude and longitude pair.
                        Coordinate coordinate = new Coordinate("wgs84", "mas", this_.latitude, this_.longitude);
                        Type type = new Type("exclusion", "circle");
                        Radius radius0 = new Radius("km", radiusVal);
                        GpsDetails gpsDetails = new GpsDetails(coordinate);
                        GeoFenceSetup geoFenceSetup = new GeoFenceSetup(type, radius0, gpsDetails);

                        String startTimeSt = this_.to24HourFormat(this_.startTime);
                        String endTimeSt = this_.to24HourFormat(this_.endTime);
                        Duration duration = new Duration(startTimeSt, endTimeSt);
                        // Unlike the dongle path, the days are taken from the activity's selected
                        // list as they stand.
                        TimeSetting timeSetting = new TimeSetting(duration, this_.selectedWeekdays);
                        Schedule schedule = new Schedule("always", timeSetting, "2050-12-23T12:50:00+00:00");
                        Configuration configuration = new Configuration(nickName, "active", geoFenceSetup, schedule);
                        ArrayList geoFences0 = new ArrayList();
                        geoFences0.add(new GeoFence(configuration));
                        VehicleControl vehicleControl0 = new VehicleControl();
                        vehicleControl0.setGeoFences(geoFences0);
                        model.setVehicleControl(vehicleControl0);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(this_.getApplicationContext(), "Please enter a valid radius", Toast.LENGTH_SHORT).show();
                    return;
                }

                model.setOperationType(this_.operationType);
                // "both" needs two fences, and the three branches below choose the operation for
                // each side. On create, both sides are "create". For an existing exclusion fence,
                // the exclusion side is updated and the other created. Otherwise the exclusion
                // side is created and the other updated.
                if (this_.getGeofenceMode().equals("both")) {
                    // operationType is sent now for the exclusion fence, operationTypeOld is used afterwards for the other one
                    String operationType;
                    String operationTypeOld;
                    if (this_.operationType.equals("create")) {
                        operationTypeOld = "create";
                        operationType = "create";
                    } else if (this_.geoFence.getConfiguration().getGeoFenceSetup().getType().getMode().equals("exclusion")) {
                        operationTypeOld = "create";
                        operationType = "update";
                    } else {
                        operationTypeOld = "update";
                        operationType = "create";
                    }
                    this_.showProgress("Loading...");
                    // Only a fence sent as create loses its id, so an exclusion fence being
                    // updated keeps its id.
                    if (operationType.equals("create")) {
                        ((GeoFence) AppUtils.getGeoFence(model, 0)).setId(null);
                    }
                    ((GeoFence) AppUtils.getGeoFence(model, 0)).getConfiguration().getGeoFenceSetup().getType().setMode("exclusion");
                    // For this first request the mode is forced to exclusion, whatever the fence
                    // held, and the chosen operation replaces the one set on the model earlier.
                    model.setOperationType(operationType);
                    model.setDeviceType(this_.deviceType);

                    this_.getApplicationContext();
                    // The refresh token and customer id are read from shared preferences through
                    // SessionUtils and passed through SecureStorage.decrypt for each request.
                    // SpeedAlertSaveCallback receives operationTypeOld and this same model object.
                    this_.connectedCarsApi.updateGeofenceAlertSetting(SecureStorage.decrypt(this_.baseActivity,SessionUtils.getRefreshToken(this_.appSharedPref)), SecureStorage.decrypt(this_.baseActivity,SessionUtils.getCustomerId(this_.appSharedPref)),
                            this_.primaryCustomerId, this_.productOwnId, this_.vinNumber, SessionUtils.getCustomerType(this_.appSharedPref), model).enqueue(new SpeedAlertSaveCallback(this_, operationTypeOld, model));
                } else {
                    // A single-mode save sends the operation unchanged with the mode picked on
                    // screen, and SaveResponseCallback handles the reply.
                    this_.showProgress("Loading");
                    model.setOperationType(this_.operationType);
                    model.setDeviceType(this_.deviceType);
                    // The guard skips setting the mode when the try block never built a fence
                    // list, for example for an operationType other than "update" or "create".
                    if (model.getVehicleControl() != null && model.getVehicleControl().getGeoFences() != null) {
                        ((GeoFence) AppUtils.getGeoFence(model, 0)).getConfiguration().getGeoFenceSetup().getType().setMode(this_.getGeofenceMode());
                    }

                    this_.getApplicationContext();
                    this_.connectedCarsApi.updateGeofenceAlertSetting(SecureStorage.decrypt(this_.baseActivity,SessionUtils.getRefreshToken(this_.appSharedPref)), SecureStorage.decrypt(this_.baseActivity,SessionUtils.getCustomerId(this_.appSharedPref)),
                            this_.primaryCustomerId, this_.productOwnId, this_.vinNumber, SessionUtils.getCustomerType(this_.appSharedPref), model).enqueue(new SaveResponseCallback(this_));
                }
            } else if (this_.exclusionCheckBox.isEnabled() || this_.inclusionCheckBox.isEnabled()) {
                // No box is ticked. If either box can still be used, the user is asked to pick a
                // mode; when both are disabled, the geofence_exceeded_msg text is shown instead.
                Toast.makeText(this_.getApplicationContext(), "Please select geofence mode", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this_.getApplicationContext(), this_.getString(R.string.geofence_exceeded_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public SaveGeofenceClickListener(NewAlertGeofenceActivity activity) {
        this.activity = activity;
    }
}
