package com.kf.model;

/**
 * A recipe as DBhelper reads and writes it in bulk: the same members as ModelOffline.
 */
public class ModelSub extends ModelOffline {
}
