/*
 * Stands in for the backend's common endpoints the main shell uses (part of the backend stand-in,
 * see Backend.java). Now: common/system-maintenance/ (Maintenance.kt, CommonApiCalls.checkMaintainence)
 * and common/feature-maintenance/ (Maintenance.kt), answering from the switches tests set with
 * Backend.setSystemMaintenance and Backend.setFeature.
 */
package backend;

public final class MainApi {

    MainApi(Backend b) {
        b.route("common/system-maintenance/", req ->
                Reply.message("Found", Reply.obj("isMaintenanceMode", b.systemMaintenance() ? "1" : "0")));
        b.route("common/feature-maintenance/", req -> Reply.message("Found", b.features()));
    }
}
