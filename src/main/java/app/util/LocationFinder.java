/*
 * Fetches a single device location for a caller. start checks which of the GPS, network and
 * passive providers are enabled. When fine or coarse permission is granted, it registers a
 * listener on each enabled provider and schedules a 20-second timeout. The first listener to get
 * an update cancels the timer, passes that fix to the callback and unregisters all three
 * listeners. If the timeout fires first, LocationTimeoutTask delivers the newest last-known fix,
 * or null. The listeners, stop and the timeout task share the manager, timer, callback and
 * provider flags that start sets.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

public class LocationFinder {

    public LocationManager locationManager;
    public LocationCallback callback;
    public Timer timer;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public boolean passiveEnabled = false;

    /**
     * The first GPS update ends the lookup. The timeout is cancelled before the callback runs,
     * then this listener and the other two are unregistered so none of them keeps receiving
     * updates.
     */
    public LocationListener gpsListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            timer.cancel();
            callback.onLocation(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(networkListener);
            locationManager.removeUpdates(passiveListener);
        }
        public void onProviderDisabled(String provider) {}
        public void onProviderEnabled(String provider) {}
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };
    /**
     * Same first-fix handling as the GPS listener, triggered by a network-provider update.
     */
    public LocationListener networkListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            timer.cancel();
            callback.onLocation(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(passiveListener);
        }
        public void onProviderDisabled(String provider) {}
        public void onProviderEnabled(String provider) {}
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };
    /**
     * Same first-fix handling, triggered by a passive-provider update.
     */
    public LocationListener passiveListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            timer.cancel();
            callback.onLocation(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
        }
        public void onProviderDisabled(String provider) {}
        public void onProviderEnabled(String provider) {}
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };

    public Context context;


    /**
     * Cancels the pending timeout and unregisters all three listeners, so the last-known fallback
     * no longer runs. It relies on start having created the manager and the timer.
     */
    public void stop() {
        timer.cancel();
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        locationManager.removeUpdates(passiveListener);
    }

    /**
     * Returns false when no provider is enabled or when registering throws, and true otherwise.
     * That includes the case where neither permission is granted: then no listener is registered,
     * no timeout is scheduled and the callback is never called.
     */
    public boolean start(Context context, LocationCallback callback) {
        this.callback = callback;
        this.context = context;
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        try{
            // Each provider check has its own try. A failing check leaves only its own flag at its
            // current value (false on the first run) and does not skip the other checks.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }catch(Exception ex) {}

        try{
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }catch(Exception ex) {}

        try{
            passiveEnabled = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
        }catch(Exception ex) {}

        if (!(gpsEnabled || networkEnabled || passiveEnabled)) {
            return false;
        }

        try{
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                if (gpsEnabled)
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
                if (networkEnabled)
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
                if (passiveEnabled)
                    locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, passiveListener);
                // Fall back to the last known location if no update arrives in time
                if (timer != null) {
                    // Cancelling the earlier timer keeps a previous start's timeout from firing
                    // during this lookup.
                    timer.cancel();
                }
                timer = new Timer();
                // 20 * 1000 = 20000 ms, so the fallback runs 20 seconds after start if no listener
                // has fired.
                timer.schedule(new LocationTimeoutTask(), 20 * 1000);
            }

            return true;
        }
        catch (Exception e) {
            return false;
        }
    }


    /**
     * Builds two Location objects holding only latitude and longitude and uses distanceTo, which
     * returns meters as a float widened to double. The provider strings are only labels.
     */
    public static double distanceMeters(double lati1, double longti1,
                                        double lati2, double longti2) {
        Location lA = new Location("point A");
        Location lB = new Location("point B");
        lA.setLatitude(lati1);
        lA.setLongitude(longti1);
        lB.setLatitude(lati2);
        lB.setLongitude(longti2);
        return lA.distanceTo(lB);
    }
    /**
     * Divides by 1000, so 2500 m becomes 2.5 km.
     */
    public static double metersToKilometers(double meter) {
        return meter / 1000;
    }


    /**
     * Runs on the Timer's own background thread, so the callback it calls does not run on the main
     * thread.
     */
    public class LocationTimeoutTask extends TimerTask {
        @Override
        public void run() {

            try{
                // Cancelling lets the timer's thread end once this task returns. Unregistering the
                // listeners means no live fix can follow the fallback.
                timer.cancel();
                locationManager.removeUpdates(gpsListener);
                locationManager.removeUpdates(networkListener);
                locationManager.removeUpdates(passiveListener);

                // Without either permission the task returns after unregistering, and the callback
                // is never called.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                Location lastKnownLocationGpsTime = null;
                Location lastKnownLocationNetworkTime = null;
                Location lastKnownLocationPassiveTime = null;

                if (gpsEnabled)
                    lastKnownLocationGpsTime = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (networkEnabled)
                    lastKnownLocationNetworkTime = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (passiveEnabled)
                    lastKnownLocationPassiveTime = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

                // Prefer the most recent of the available fixes
                if (lastKnownLocationGpsTime != null &&
                        lastKnownLocationNetworkTime != null &&
                        lastKnownLocationPassiveTime != null) {
                    // When all three fixes are present, the strictly newest one wins: times GPS
                    // 100, network 200, passive 150 pick network. When GPS and network tie as
                    // newest, for example 200, 200 and 100, neither strict test passes and the
                    // passive fix is delivered.
                    if (lastKnownLocationGpsTime.getTime() > lastKnownLocationNetworkTime.getTime() && lastKnownLocationGpsTime.getTime() > lastKnownLocationPassiveTime.getTime())
                        callback.onLocation(lastKnownLocationGpsTime);
                    else if (lastKnownLocationNetworkTime.getTime() > lastKnownLocationGpsTime.getTime() && lastKnownLocationNetworkTime.getTime() > lastKnownLocationPassiveTime.getTime())
                        callback.onLocation(lastKnownLocationNetworkTime);
                    else
                        callback.onLocation(lastKnownLocationPassiveTime);
                } else if (lastKnownLocationGpsTime != null) {
                    // With fewer than three fixes, times are not compared and GPS is preferred
                    // over network over passive. So GPS at 100 and network at 200 deliver GPS.
                    callback.onLocation(lastKnownLocationGpsTime);
                } else if (lastKnownLocationNetworkTime != null) {
                    callback.onLocation(lastKnownLocationNetworkTime);
                } else if (lastKnownLocationPassiveTime != null) {
                    callback.onLocation(lastKnownLocationPassiveTime);
                } else {
                    // No enabled provider has a last-known fix, so the callback receives null.
                    callback.onLocation(null);
                }

            }
            catch(Exception ex) {}
        }
    }

    /**
     * Receives the first live fix, the fallback last-known fix, or null.
     */
    public static abstract class LocationCallback {
        public abstract void onLocation(Location location);
    }
}
