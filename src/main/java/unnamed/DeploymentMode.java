/*
 * Enumerates four deployment modes; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum DeploymentMode {
    CLOUD,
    STANDALONE,
    HUB,
    HUB_CLIENT
}
