package Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.TreeSet;

/**
 * A CollectionFactory is a factory responsible for creating the appropriate
 * collection classes. It is required that the collection classes which are the
 * products of the concrete creators are all instances of interface
 * <code>java.util.Collection</code>
 */

public abstract class CollectionFactory<V> implements Serializable
{

	/**
	 * Each call should return a new, empty collection.
	 */
	public abstract Collection<V> newCollection();

	/**
	 * This factory is package-private, unlike the others.
	 */
	static class ArrayListFactory<V> extends CollectionFactory<V>
	{
		@Override
		public Collection<V> newCollection()
		{
			return new ArrayList<V>();
		}
	}

	public static class LinkedListFactory<V> extends CollectionFactory<V>
	{
		@Override
		public Collection<V> newCollection()
		{
			return new LinkedList<V>();
		}
	}

	/**
	 * The set factories drop duplicate elements. The list factories keep them.
	 */
	public static class HashSetFactory<V> extends CollectionFactory<V>
	{
		@Override
		public Collection<V> newCollection()
		{
			return new HashSet<V>();
		}
	}

	public static class LinkedHashSetFactory<V> extends CollectionFactory<V>
	{
		@Override
		public Collection<V> newCollection()
		{
			return new LinkedHashSet<V>();
		}
	}

	public static class TreeSetFactory<V> extends CollectionFactory<V>
	{
		@Override
		public Collection<V> newCollection()
		{
			// Elements must be mutually comparable, or insertion fails.
			return new TreeSet<V>();
		}
	}

}
