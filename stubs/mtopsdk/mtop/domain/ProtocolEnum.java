// Stand-in for the mtop gateway client's protocols (the gateway can't be had).
package mtopsdk.mtop.domain;

public enum ProtocolEnum {
    HTTP
}
