/*
 * Empty CCScene subclass that adds no behaviour of its own.
 */
package com.SELLALIN.vegaskenomania.scene;

import org.cocos2d.layers.CCScene;

public class Scene extends CCScene {
}
