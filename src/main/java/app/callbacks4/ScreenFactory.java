package app.callbacks4;

import aB.b_2;
import aB.o_2;

public interface ScreenFactory {
    b_2 createScreen(String str);

    o_2 getRouter();

    b_2 createDialog(String str);
}
