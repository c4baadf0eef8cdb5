// Stand-in for the mtop gateway client's api kinds (the gateway can't be had).
package mtopsdk.mtop.domain;

public enum ApiTypeEnum {
    ISV_OPEN_API
}
