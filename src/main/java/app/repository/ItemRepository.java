/*
 * fetchItems is a suspend-style call that takes a list of ids and completes with Unit; getSource
 * returns a Flow3.
 */
package app.repository;

import flow.Flow3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ItemRepository {

  Object fetchItems(List<String> ids, Continuation<? super Unit> $completion);

  Flow3 getSource();

}
