// Stand-in for the mtop gateway client's environments (the gateway can't be had).
package mtopsdk.mtop.domain;

public enum EnvModeEnum {
    ONLINE, PREPARE, TEST
}
