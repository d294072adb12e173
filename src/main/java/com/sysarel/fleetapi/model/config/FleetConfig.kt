/*
 * Bundles an integer id with ten nested config sections so the whole set can travel through an
 * Android Parcel. writeToParcel writes the id, then calls each section's own writeToParcel in a
 * fixed order. CREATOR reads the id and the sections back in that same order. The two sequences
 * must therefore stay aligned field for field.
 */
package com.sysarel.fleetapi.model.config

import android.os.Parcel
import android.os.Parcelable

data class FleetConfig(
    val id: Int = 0,
    val app: AppConfig = AppConfig(),
    val cardWidgets: CardWidgetConfig = CardWidgetConfig(),
    val map: MapConfig = MapConfig(),
    val menu: MenuConfig = MenuConfig(),
    val metadata: MetadataConfig = MetadataConfig(),
    val qrScanner: QrScannerConfig = QrScannerConfig(),
    val reservation: ReservationConfig = ReservationConfig(),
    val support: SupportConfig = SupportConfig(),
    val vehicle: VehicleConfig = VehicleConfig(),
    val dft: DftConfig = DftConfig(),
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Order matters because a Parcel stores no field names. Adding or moving a section here without
   * the same change in createFromParcel shifts every later read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    app.writeToParcel(parcel, flags)
    cardWidgets.writeToParcel(parcel, flags)
    map.writeToParcel(parcel, flags)
    menu.writeToParcel(parcel, flags)
    metadata.writeToParcel(parcel, flags)
    qrScanner.writeToParcel(parcel, flags)
    reservation.writeToParcel(parcel, flags)
    support.writeToParcel(parcel, flags)
    vehicle.writeToParcel(parcel, flags)
    dft.writeToParcel(parcel, flags)
  }

  companion object CREATOR : Parcelable.Creator<FleetConfig> {

    override fun createFromParcel(parcel: Parcel): FleetConfig {
      // Arguments are positional and evaluated left to right, matching the write order: id first,
      // then app through dft.
      return FleetConfig(
          parcel.readInt(),
          AppConfig.CREATOR.createFromParcel(parcel),
          CardWidgetConfig.CREATOR.createFromParcel(parcel),
          MapConfig.CREATOR.createFromParcel(parcel),
          MenuConfig.CREATOR.createFromParcel(parcel),
          MetadataConfig.CREATOR.createFromParcel(parcel),
          QrScannerConfig.CREATOR.createFromParcel(parcel),
          ReservationConfig.CREATOR.createFromParcel(parcel),
          SupportConfig.CREATOR.createFromParcel(parcel),
          VehicleConfig.CREATOR.createFromParcel(parcel),
          DftConfig.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<FleetConfig?> {
      return arrayOfNulls(size)
    }
  }
}
