package app.dto;

/** The service status the API reports. */
public record StatusResponse(int statusCode) {
}
