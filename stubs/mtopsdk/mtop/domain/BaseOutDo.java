// Stand-in for the mtop gateway client's parsed answer (the gateway can't be had).
package mtopsdk.mtop.domain;

public abstract class BaseOutDo {
}
