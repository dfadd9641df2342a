/*
 * Declares a type-preserving transform from one list to another.
 */
package app.ui;

import java.util.List;

public interface ListTransformer
{
    <T> List<T> transform(List<T> items) ;
}
