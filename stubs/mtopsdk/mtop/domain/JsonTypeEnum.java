// Stand-in for the mtop gateway client's answer formats (the gateway can't be had).
package mtopsdk.mtop.domain;

public enum JsonTypeEnum {
    JSON, ORIGINALJSON
}
