package com.holix.android.bottomsheetdialog.compose;

public final class R {
  private R() {
  }

  public static final class style {
    public static final int BaseTransparentBottomSheetDialog = 2132083029;

    public static final int TransparentBottomSheet = 2132083510;

    public static final int TransparentEdgeToEdgeDisabledBottomSheetDialog = 2132083511;

    public static final int TransparentEdgeToEdgeDisabledBottomSheetTheme = 2132083512;

    public static final int TransparentEdgeToEdgeEnabledBottomSheetDialog = 2132083513;

    public static final int TransparentEdgeToEdgeEnabledBottomSheetTheme = 2132083514;

    private style() {
    }
  }
}
