/*
 * Declares one method that receives a CameraDialog so its dependencies can be injected.
 */
package com.sysarel.businesscomponents.camera;

public interface CameraDialog_GeneratedInjector {
  void injectCameraDialog(CameraDialog cameraDialog);
}
