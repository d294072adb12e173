/*
 * Declares the single method through which a QrReaderFragment receives its injected members.
 */
package app.fragment.qrscanner;

public interface QrReaderFragment_GeneratedInjector {
  void injectQrReaderFragment(QrReaderFragment qrReaderFragment);
}
