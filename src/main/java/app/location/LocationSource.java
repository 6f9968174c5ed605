package app.location;

public interface LocationSource {

  m4.f_2<LocationResult> requestLocation(LocationRequestConfig config);
}
