/*
 * Holds one composable lambda, built from FavoriteStoriesLambda once when the class loads and
 * exposed through getLambda1, so every caller reuses the same instance.
 */
package app.stories.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class FavoriteStoriesComposables {
    public static final FavoriteStoriesComposables INSTANCE = new FavoriteStoriesComposables();

    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(449921853, false, FavoriteStoriesLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
