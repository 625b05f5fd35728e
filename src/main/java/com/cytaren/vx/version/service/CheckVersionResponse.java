/*
 * Holds the result of a version check: a package name, current and minimum version numbers and a
 * download URL, all set once in the constructor. Jackson builds it through the nested deserializer
 * named in the class annotation, which reads the whole JSON tree and takes only the first element
 * of the array.
 */
package com.cytaren.vx.version.service;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = CheckVersionResponse.Deserializer.class)
public class CheckVersionResponse {

  private final String packageName;
  private final int currentVersion;
  private final int minimumVersion;
  private final String downloadUrl;

  public CheckVersionResponse(String packageName, int currentVersion, int minimumVersion, String downloadUrl) {
    this.packageName = packageName;
    this.currentVersion = currentVersion;
    this.minimumVersion = minimumVersion;
    this.downloadUrl = downloadUrl;
  }

  public final String getPackageName() {
    return packageName;
  }

  public final int getCurrentVersion() {
    return currentVersion;
  }

  public final int getMinimumVersion() {
    return minimumVersion;
  }

  public final String getDownloadUrl() {
    return downloadUrl;
  }

  static final class Deserializer extends JsonDeserializer<CheckVersionResponse> {

    @Override
    public CheckVersionResponse deserialize(JsonParser parser, DeserializationContext ctx) throws IOException {
      // the response is an array; only its first element is read
      JsonNode node = parser.getCodec().<JsonNode>readTree(parser).get(0);

      // Each of the four keys must be present, because get returns null for a missing key and the
      // following asText or asInt call would then throw. An empty array fails the same way, since
      // get(0) is null. asInt gives 0 for a value that is not a number.
      return new CheckVersionResponse(node.get("packageName").asText(),
                                      node.get("currentVersion").asInt(),
                                      node.get("minimumVersion").asInt(),
                                      node.get("downloadUrl").asText());
    }
  }
}
