/*
 * Contract for sources that answer a location request configuration with a flow of results.
 */
package app.location;

import kotlinx.coroutines.flow.Flow;

public interface LocationSource {

  Flow<LocationResult> requestLocation(LocationRequestConfig config);
}
